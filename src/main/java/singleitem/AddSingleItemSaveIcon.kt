package singleitem

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import app.ui.components.ColorPalette

/** The single item form's save icon: a check. */
val addSingleItemContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Check, "Save", tint = ColorPalette.paletteColor5)
}
