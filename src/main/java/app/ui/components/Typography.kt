/*
 * Defines text styles as TextStyle copies of one base style, grouped into nested objects for
 * headline, title, label, body and caption styles. The top-level getters and the Title, Body and
 * Headline objects only re-expose entries from those groups. Every weight used is FontWeights.Y,
 * F1 or Z, and sizes run from 12sp up to the base 36sp.
 */
package app.ui.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import c1.z_2 as FontWeights

/**
 * Every style copies baseStyle, so any field left out keeps the base value: ShapeDefaults.shapes,
 * FontWeights.Y and 36sp.
 */
object Typography {
    val baseStyle = TextStyle(
        fontFamily = ShapeDefaults.shapes,
        fontWeight = FontWeights.Y,
        fontSize = 36.sp,
    )

    /**
     * These are getters, not stored vals, so each read goes to the nested object and initializing
     * Typography builds only baseStyle.
     */
    val bodyMedium get() = BodyStyles.bodyMedium
    /**
     * mainText is headlineSmall: 16sp with FontWeights.F1.
     */
    val mainText get() = HeadlineStyles.headlineSmall
    val headlineMediumBold get() = HeadlineStyles.headlineMediumBold
    val headlineSmallBold get() = HeadlineStyles.headlineSmallBold
    /**
     * Same instance as Headline.Caption.
     */
    val headlineCaption get() = HeadlineStyles.headlineCaption

    /** The primary title and body text, under the names that the screens use. */
    object Title {
        val primary = TitleStyles.titleLarge
    }

    object Body {
        val primary = BodyStyles.bodyLarge
        /**
         * Body.Bold is bodyLargeBold: 14sp with FontWeights.Z.
         */
        val Bold = BodyStyles.bodyLargeBold
    }

    object Headline {
        val Caption = HeadlineStyles.headlineCaption
    }

    object HeadlineStyles {
        /**
         * Each group reads Typography.baseStyle when that group is first used.
         */
        private val base = Typography.baseStyle

        /**
         * Sizes in this group are 12sp for Large, 14sp for Medium and 16sp for Small.
         */
        val headlineLarge = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 12.sp
        )
        /**
         * With no fontWeight, headlineLargeBold and headlineMediumBold keep the base
         * FontWeights.Y; headlineSmallBold alone sets Z.
         */
        val headlineLargeBold = base.copy(
            fontSize = 12.sp,
        )
        val headlineMedium = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 14.sp
        )
        val headlineMediumBold = base.copy(
            fontSize = 14.sp,
        )
        val headlineSmall = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 16.sp
        )
        val headlineSmallBold = base.copy(
            fontWeight = FontWeights.Z,
            fontSize = 16.sp
        )
        /**
         * Same 16sp as headlineSmallBold but with the base weight Y.
         */
        val headlineCaption = base.copy(
            fontSize = 16.sp
        )
    }

object TitleStyles {
        private val base = Typography.baseStyle

        /**
         * Title styles set no size, so both stay at the base 36sp.
         */
        val titleLarge = base.copy(
            fontWeight = FontWeights.F1,
        )

        /**
         * titleLargeBold is baseStyle itself, not a copy.
         */
        val titleLargeBold = base
    }

    object LabelStyles {
        private val base = Typography.baseStyle

        /**
         * Labels run 24sp, 28sp and 32sp; each plain style sets F1 and each Bold variant keeps the
         * base weight Y.
         */
        val labelLarge = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 24.sp,
        )
        
        val labelLargeBold = base.copy(
            fontSize = 24.sp,
        )
        
        val labelMedium = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 28.sp,
        )
        
        val labelMediumBold = base.copy(
            fontSize = 28.sp,
        )
        
        val labelSmall = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 32.sp,
        )

        val labelSmallBold = base.copy(
            fontSize = 32.sp,
        )
    }

    object BodyStyles {
        private val base = Typography.baseStyle

        /**
         * Body weights per style: bodyLarge F1, bodyLargeBold Z, bodyMedium Z, bodyMediumBold F1,
         * bodySmall F1, bodySmallBold Y, bodyCaption Z.
         */
        val bodyLarge = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 14.sp,
        )
        
        val bodyLargeBold = base.copy(
            fontWeight = FontWeights.Z,
            fontSize = 14.sp,
        )
        
        val bodyMedium = base.copy(
            fontWeight = FontWeights.Z,
            fontSize = 16.sp,
        )
        
        val bodyMediumBold = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 16.sp,
        )
        
        val bodySmall = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 22.sp,
        )
        
        val bodySmallBold = base.copy(
            fontWeight = FontWeights.Y,
            fontSize = 22.sp,
        )
        
        /**
         * Shares the 22sp size of the bodySmall pair.
         */
        val bodyCaption = base.copy(
            fontWeight = FontWeights.Z,
            fontSize = 22.sp,
        )
    }

    object CaptionStyles {
        private val base = Typography.baseStyle

        /**
         * Caption sizes are 14sp, 16sp, 20sp and 22sp; captionTitle is the only 20sp style here.
         */
        val captionLarge = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 14.sp,
        )
        
        val captionLargeBold = base.copy(
            fontWeight = FontWeights.Z,
            fontSize = 14.sp,
        )
        
        /**
         * captionMedium uses Z and captionMediumBold F1, the reverse of the Large pair.
         */
        val captionMedium = base.copy(
            fontWeight = FontWeights.Z,
            fontSize = 16.sp,
        )
        
        val captionMediumBold = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 16.sp,
        )

        val captionTitle = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 20.sp,
        )
        
        val captionSmall = base.copy(
            fontWeight = FontWeights.F1,
            fontSize = 22.sp,
        )
        
        val captionSmallBold = base.copy(
            fontWeight = FontWeights.Z,
            fontSize = 22.sp,
        )
    }
}
