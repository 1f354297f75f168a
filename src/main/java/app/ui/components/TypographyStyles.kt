package app.ui.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The Material 3 type scale under the names that the typography screen (`app.typography`) reads: the app's own
 * styles of [Typography] where it holds them (headline, label, body, the large title), and, for the sizes that it
 * doesn't, copies of its base style in the scale's sizes (display 36 sp, medium title 16 sp, small title 14 sp).
 */
object TypographyStyles {
    object Display {
        val smallBold: TextStyle = Typography.baseStyle.copy(fontWeight = FontWeight.Bold)
        val smallNormal: TextStyle = Typography.baseStyle.copy(fontWeight = FontWeight.Normal)
    }

    object Headline {
        val largeBold = Typography.HeadlineStyles.headlineLargeBold
        val largeNormal = Typography.HeadlineStyles.headlineLarge
        val mediumBold = Typography.HeadlineStyles.headlineMediumBold
        val mediumNormal = Typography.HeadlineStyles.headlineMedium
        val smallBold = Typography.HeadlineStyles.headlineSmallBold
        val smallNormal = Typography.HeadlineStyles.headlineSmall
    }

    object Title {
        val largeBold = Typography.TitleStyles.titleLargeBold
        val largeMedium = Typography.TitleStyles.titleLarge
        val mediumBold: TextStyle = Typography.baseStyle.copy(fontWeight = FontWeight.Bold, fontSize = 16.sp)
        val medium: TextStyle = Typography.baseStyle.copy(fontWeight = FontWeight.Medium, fontSize = 16.sp)
        val smallBold: TextStyle = Typography.baseStyle.copy(fontWeight = FontWeight.Bold, fontSize = 14.sp)
        val smallMedium: TextStyle = Typography.baseStyle.copy(fontWeight = FontWeight.Medium, fontSize = 14.sp)
    }

    object Label {
        val largeBold = Typography.LabelStyles.labelLargeBold
        val largeMedium = Typography.LabelStyles.labelLarge
        val mediumBold = Typography.LabelStyles.labelMediumBold
        val medium = Typography.LabelStyles.labelMedium
        val smallBold = Typography.LabelStyles.labelSmallBold
        val smallMedium = Typography.LabelStyles.labelSmall
    }

    object Body {
        val largeBold = Typography.BodyStyles.bodyLargeBold
        val largeNormal = Typography.BodyStyles.bodyLarge
        val mediumBold = Typography.BodyStyles.bodyMediumBold
        val mediumNormal = Typography.BodyStyles.bodyMedium
        val smallBold = Typography.BodyStyles.bodySmallBold
        val smallNormal = Typography.BodyStyles.bodySmall
    }
}
