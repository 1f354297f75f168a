package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.components.ColorPalette
import app.ui.components.Typography

/**
 * The app's colours under the names that the search bar reads (its toggle's light face and its dark label) and
 * the typography screen's section titles (the same dark grey).
 */
object AppColors {
    val toggleBackground: Color = ColorPalette.paletteColor13
    val toggleText: Color = ColorPalette.paletteColor6
    val sectionTitle: Color = ColorPalette.paletteColor6
    /** A screen's background (the new transfer's, light grey) and its accent (a card that stands out, the app's blue). */
    val background: Color = ColorPalette.paletteColor13
    val accent: Color = app.ui.components.AccentColor

    /** The app's own colour, as its bars show it. */
    val primary: Color = ColorPalette.paletteColor1

    /** The texts on the app's bars: white, and white half seen for what isn't selected. */
    val onPrimary: Color = Color.White
    val onPrimaryMuted: Color = Color.White.copy(alpha = 0.6f)

    /** The transfer education's page (white), its badge (light grey) and its texts (near black). */
    val textAlwaysWhite: Color = ColorPalette.paletteColor5
    val grayscaleBackground1: Color = ColorPalette.paletteColor11
    val grayscaleTintedBlack: Color = ColorPalette.paletteColor6
}

/** The app's text styles under the names that the search placeholder reads: a body text is the app's primary body style. */
object AppTypography {
    object Body {
        val regular = Typography.Body.primary
    }
}
