package app.ui.components

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

internal object TextStyleDefaults {
    /** The type scale that the typography screen shows under Material 2 (its headings and body2: Material 2's own). */
    val textStyles: Typography get() = primaryTextStyles

    /**
     * Body, button and caption share one font family and differ only in weight and size: 16, 14
     * and 12 sp.
     */
    val primaryTextStyles: Typography =
        run {
            val fontFamily =
                FontFamily.Serif
            val body1 =
                TextStyle(
                    fontWeight = c1.z_2.Y,
                    fontSize = 16.sp,
                    fontFamily = fontFamily,
                )
            val button =
                TextStyle(
                    fontWeight = c1.z_2.e,
                    fontSize = 14.sp,
                    fontFamily = fontFamily,
                )

            val caption =
                TextStyle(
                    fontFamily = fontFamily,
                    fontWeight = c1.z_2.Y,
                    fontSize = 12.sp,
                )
            Typography(body1 = body1, button = button, caption = caption)
        }
    /**
     * These slots take whatever size and weight the app.ui.components.Typography headline styles define. Unset
     * Typography slots keep their Material defaults.
     */
    val secondaryTextStyles: Typography =
        run {
            val headlineCaption = app.ui.components.Typography.HeadlineStyles.headlineCaption
            val headlineMediumBold = app.ui.components.Typography.HeadlineStyles.headlineMediumBold
            val headlineLargeBold = app.ui.components.Typography.HeadlineStyles.headlineLargeBold
            Typography(
                body1 = headlineCaption,
                button = headlineMediumBold,
                caption = headlineLargeBold,
            )
        }
}
