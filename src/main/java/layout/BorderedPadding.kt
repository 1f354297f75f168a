package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** A bordered button's content padding: the 1dp that the button moves at its start and top comes off there. */
fun borderedPadding(padding: PaddingValues): PaddingValues = PaddingValues(
    start = padding.calculateStartPadding(LayoutDirection.Ltr) - 1.dp,
    top = padding.calculateTopPadding() - 1.dp,
    end = padding.calculateEndPadding(LayoutDirection.Ltr),
    bottom = padding.calculateBottomPadding(),
)
