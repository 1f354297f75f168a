package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

internal object ResponsiveDimens {
    /**
     * Widths from 1440 dp up fall to else and keep 200, not more padding. The ranges are inclusive,
     * so 600 already gets 32.
     */
    @Composable
    fun responsiveHorizontalPadding(): Float =
        when (LocalConfiguration.current.screenWidthDp) {
            in 0..599 -> 16f
            in 600..904 -> 32f
            in 905..1239 -> 64f
            in 1240..1439 -> 200f
            else -> 200f
        }

    /**
     * Height steps: 8 below 600 dp, 16 up to 1239, and 32 from 1240.
     */
    @Composable
    fun responsiveVerticalPadding(): Float =
        when (LocalConfiguration.current.screenHeightDp) {
            in 0..599 -> 8f
            in 600..904 -> 16f
            in 905..1239 -> 16f
            else -> 32f
        }

    /**
     * Gutter and margin use identical width steps.
     */
    @Composable
    fun responsiveGutter(): Float =
        when (LocalConfiguration.current.screenWidthDp) {
            in 0..599 -> 8f
            in 600..904 -> 16f
            in 905..1239 -> 16f
            else -> 32f
        }

    @Composable
    fun responsiveMargin(): Float =
        when (LocalConfiguration.current.screenWidthDp) {
            in 0..599 -> 8f
            in 600..904 -> 16f
            in 905..1239 -> 16f
            else -> 32f
        }

    /** Space above a screen's content, as the vertical padding. */
    @Composable
    fun topSpacing() = responsiveVerticalPadding().dp

    @Composable
    fun bottomSpacing() = responsiveVerticalPadding().dp

    /** Space on each side of a screen's content, as the horizontal padding. */
    @Composable
    fun sideSpacing() = responsiveHorizontalPadding().dp

    object Defaults {
        val baseSpacing = 16f
    }
}
