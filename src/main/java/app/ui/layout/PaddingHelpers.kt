package app.ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import layout.borderedPadding

/** Paddings of the nearby screens. */
object PaddingHelpers {
    /** [modifier] padded by [horizontal] at its start and end. */
    fun pad(modifier: Modifier, horizontal: Dp): Modifier = modifier.padding(horizontal = horizontal)

    /** [padding] inside a 1 dp border: less 1 dp at the start and the top ([borderedPadding]). */
    fun adjust(padding: PaddingValues): PaddingValues = borderedPadding(padding)
}
