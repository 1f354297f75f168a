/*
 * Each role is a val pointing at a style already defined in Typography; none is built here, so
 * changing a Typography style changes every role that points at it.
 */
package app.ui.components

/**
 * The Material 3 type scale under the names that the typography screen (`app.typography`) reads: the app's own
 * styles of [Typography] in the scale's sizes and weights (display 36 sp, medium title 16 sp, small title 14 sp).
 */
object TypographyStyles {
    /**
     * Display has only small sizes: smallBold borrows the large title style and smallNormal the
     * base style.
     */
    object Display {
        val smallBold = Typography.TitleStyles.titleLarge
        val smallNormal = Typography.baseStyle
    }

    object Headline {
        val largeBold = Typography.HeadlineStyles.headlineLargeBold
        val largeNormal = Typography.HeadlineStyles.headlineLarge
        val mediumBold = Typography.HeadlineStyles.headlineMediumBold
        val mediumNormal = Typography.HeadlineStyles.headlineMedium
        val smallBold = Typography.HeadlineStyles.headlineSmallBold
        val smallNormal = Typography.HeadlineStyles.headlineSmall
    }

    /**
     * Title mixes sources: mediumBold and smallBold take the medium and small headline styles,
     * medium takes the bold large body style, and smallMedium takes the medium body style.
     */
    object Title {
        val largeBold = Typography.TitleStyles.titleLargeBold
        val largeMedium = Typography.TitleStyles.titleLarge
        val mediumBold = Typography.HeadlineStyles.headlineMedium
        val medium = Typography.BodyStyles.bodyLargeBold
        val smallBold = Typography.HeadlineStyles.headlineSmall
        val smallMedium = Typography.BodyStyles.bodyMedium
    }

    /**
     * Label maps one to one onto Typography.LabelStyles by size and weight.
     */
    object Label {
        val largeBold = Typography.LabelStyles.labelLargeBold
        val largeMedium = Typography.LabelStyles.labelLarge
        val mediumBold = Typography.LabelStyles.labelMediumBold
        val medium = Typography.LabelStyles.labelMedium
        val smallBold = Typography.LabelStyles.labelSmallBold
        val smallMedium = Typography.LabelStyles.labelSmall
    }

    /**
     * Body maps one to one onto BodyStyles; its largeBold and mediumNormal are the same styles as
     * Title.medium and Title.smallMedium.
     */
    object Body {
        val largeBold = Typography.BodyStyles.bodyLargeBold
        val largeNormal = Typography.BodyStyles.bodyLarge
        val mediumBold = Typography.BodyStyles.bodyMediumBold
        val mediumNormal = Typography.BodyStyles.bodyMedium
        val smallBold = Typography.BodyStyles.bodySmallBold
        val smallNormal = Typography.BodyStyles.bodySmall
    }
}
