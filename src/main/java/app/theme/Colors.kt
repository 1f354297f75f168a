package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.components.ColorPalette

/** The colour of what deletes. */
val DestructiveColor: Color = ColorPalette.destructive

/** The tint of a row's icons. */
val IconTint: Color = ColorPalette.paletteColor6

/** The screen behind the item detail's tables. */
val ScreenBackgroundColor: Color = ColorPalette.paletteColor12

/** The item detail's content, between its tables. */
val ContentBackgroundColor: Color = ColorPalette.paletteColor13
