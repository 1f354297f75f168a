/*
 * Defines two Material colour sets with the same primary, secondary and error colours. The first
 * is light: paletteColor5 backs surfaces, with paletteColor6 content on them. The second swaps
 * those roles. ToggleSwitch picks between the two sets.
 */
package app.ui.components

import androidx.compose.material.Colors

internal object TextFieldColorDefaults {
    /**
     * These are private copies read from ColorPalette when this object is first used, so
     * ColorPalette is always initialised before either set is built.
     */
    private val paletteColor5 = ColorPalette.paletteColor5
    private val paletteColor1 = ColorPalette.paletteColor1
    private val paletteColor20 = ColorPalette.paletteColor20
    private val paletteColor22 = ColorPalette.paletteColor22
    private val paletteColor21 = ColorPalette.paletteColor21
    private val paletteColor6 = ColorPalette.paletteColor6
    private val paletteColor15 = ColorPalette.paletteColor15

    val enabledTextFieldColors: Colors =
        Colors(
            primary = paletteColor1,
            primaryVariant = paletteColor20,
            secondary = paletteColor22,
            secondaryVariant = paletteColor21,
            background = paletteColor5,
            surface = paletteColor5,
            error = paletteColor15,
            onPrimary = paletteColor5,
            onSecondary = paletteColor5,
            onBackground = paletteColor6,
            onSurface = paletteColor6,
            onError = paletteColor6,
            isLight = true,
        )
    /**
     * This set differs in background, surface, onPrimary, onBackground and onSurface. It has
     * isLight false, which Material components read when choosing some defaults. onError stays
     * paletteColor6 in both sets.
     */
    val disabledTextFieldColors: Colors =
        Colors(
            primary = paletteColor1,
            primaryVariant = paletteColor20,
            secondary = paletteColor22,
            secondaryVariant = paletteColor21,
            background = paletteColor6,
            surface = paletteColor6,
            error = paletteColor15,
            onPrimary = paletteColor6,
            onSecondary = paletteColor5,
            onBackground = paletteColor5,
            onSurface = paletteColor5,
            onError = paletteColor6,
            isLight = false,
        )
}
