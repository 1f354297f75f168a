package app.ui.components

import androidx.compose.ui.text.TextStyle

// The notification card's icon tints, by the kind of notification, and its heading's style.

val AccentColor = ColorPalette.paletteColor3
val ErrorColor = ColorPalette.destructive
val NeutralColor = ColorPalette.paletteColor8
val WarningColor = ColorPalette.paletteColor15

/** The notification card's heading style, one of [Typography.HeadlineStyles]. */
object HeadlineStyles {
    val heading: TextStyle get() = Typography.HeadlineStyles.headlineMediumBold
}
