package app.ui.components

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

internal object ShapeDefaults {
    /**
     * Holds a FontFamily, not shapes. There are five font resources, each tied to one weight, so
     * text styles select a file by weight.
     */
    val shapes: FontFamily =
        FontFamily(
            Font(
                resId = 2131296259,
                weight = c1.z_2.Y,
            ),
            Font(
                resId = 2131296258,
                weight = c1.z_2.Z,
            ),
            Font(
                resId = 2131296256,
                weight = c1.z_2.F1,
            ),
            Font(
                resId = 2131296257,
                weight = c1.z_2.X,
            ),
            Font(
                resId = 2131296260,
                weight = c1.z_2.y,
            ),
        )
}
