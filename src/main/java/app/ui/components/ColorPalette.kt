package app.ui.components

import androidx.compose.ui.graphics.Color

internal object ColorPalette {
    /**
     * The Long form takes a 32-bit ARGB value, which needs the L suffix once it is above
     * Int.MAX_VALUE.
     */
    val paletteColor1: Color = Color(4292542748L)
    /** Buttons that delete. */
    val destructive: Color = Color(0xFFC62828)
    val paletteColor2: Color = Color(4278676198L)
    val paletteColor3: Color = Color(4278206899L)
    val paletteColor4: Color = Color(4291618558L)
    val paletteColor5: Color = Color(4294967295L)
    val paletteColor6: Color = Color(4281611316L)
    val paletteColor7: Color = Color(4283519829L)
    val paletteColor8: Color = Color(4285822070L)
    val paletteColor9: Color = Color(4289440941L)
    val paletteColor10: Color = Color(4292730333L)
    val paletteColor11: Color = Color(4293519849L)
    val paletteColor12: Color = Color(4293980400L)
    /** [paletteColor12], the screen behind the tables, as the tables' style ([app.table.LocalTableStyle]) gives it. */
    val TableBackground: Color get() = paletteColor12
    val paletteColor13: Color = Color(4294375416L)
    val paletteColor14: Color = Color(4292898816L)
    val paletteColor15: Color = Color(4294278144L)
    val paletteColor16: Color = Color(4289527829L)
    /** [paletteColor16], the red of the note editor's delete button, under the name that it takes. */
    val level16: Color get() = paletteColor16
    val paletteColor17: Color = Color(4278224709L)
    val paletteColor18: Color = Color(4285643245L)
    val paletteColor19: Color = Color(4294962504L)
    val paletteColor20: Color = Color(4290772992L)

    // Colors that are created but not kept.
    init {
        Color(4291690514L)
        Color(4292542746L)
        Color(4293728544L)
        Color(4294650142L)
        Color(4294394175L)
        Color(4293748839L)
        Color(4294349970L)
        Color(4294953422L)
        Color(4294961901L)
        Color(4279908532L)
    }

    /**
     * Initialisers and init blocks run top to bottom, so these are set after the first init block.
     */
    val paletteColor21: Color = Color(4279392723L)
    val paletteColor22: Color = Color(4278676454L)

    // Colors that are created but not kept.
    init {
        Color(4278222586L)
        Color(4278226175L)
        Color(4280524287L)
        Color(4283740159L)
        Color(4287219455L)
        Color(4290305023L)
        Color(4293063167L)
    }

    /**
     * These use the Int overload, which takes the same ARGB layout as the Long form.
     */
    val paletteColor23: Color = Color(0)
    val paletteColor24: Color = Color(436207616)
    val paletteColor25: Color = Color(855638016)
    val paletteColor26: Color = Color(1493172224)
    val paletteColor27: Color = Color(4288741376L)

    /** The amber of a row's warning indicator. */
    val paletteColor28: Color = Color(0xFFE69600)

    /**
     * Computed once, when the object initialises, from B0.h0_2.b with alpha set to 0.4.
     */
    val translucentColor =
        B0.h0_2.b.copy(alpha = 0.4f)
    /**
     * Evaluated on first access and then reused. The 0.4, paletteColor27 and B0.h0_2.b are passed
     * to B0.Q_2.g unchanged.
     */
    val lazyTranslucentColor: Lazy<Color> =
        lazy {
            B0.Q_2.g(
                0.4f,
                paletteColor27,
                B0.h0_2.b,
            )
        }

    /** The screen behind the tables, and the line around and between their rows. */
    val backgroundColor: Color = paletteColor12
    val background: Color get() = backgroundColor
    val borderColor: Color = paletteColor10

    /** The palette's colours of a control: [accent] where it is on, [disabled] where it can't be used. */
    class ControlColors(val accent: Color, val disabled: Color)

    /** The colours of the controls in the rows. */
    val current: ControlColors = ControlColors(accent = paletteColor2, disabled = paletteColor9)

    /** A switch's colour where it is off. */
    fun switchColor(): Color = paletteColor8
}
