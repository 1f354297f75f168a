/*
 * Defines one font family from five bundled font resources, each paired with a weight taken from
 * c1.z_2. Compose picks the file whose weight best matches the one a text style asks for.
 * TextStyleDefaults uses those same weight values.
 */
package app.ui.components

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

internal object ShapeDefaults {
    val shapes: FontFamily =
        FontFamily(
            Font(
                resId = R.font.app_regular,
                weight = c1.z_2.Y,
            ),
            Font(
                resId = R.font.app_medium,
                weight = c1.z_2.Z,
            ),
            Font(
                resId = R.font.app_bold,
                weight = c1.z_2.F1,
            ),
            Font(
                resId = R.font.app_light,
                weight = c1.z_2.X,
            ),
            Font(
                resId = R.font.app_semibold,
                weight = c1.z_2.y,
            ),
        )
}
