package palette

import app.ui.components.ColorPalette

/** The app's colours under the names that screens read. */
object Palette {
    val background = ColorPalette.backgroundColor

    /** Behind a screen's tables: the screen's background. */
    val tableColor get() = background
}

/** The screen behind the tables ([Palette.background]). */
val ScreenBackground get() = Palette.background
