package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.Typography

/** The app's text styles under the names that the transfer education reads. */
object AppTypography {
    /** A page's title and a button's text. */
    object Heading {
        val title = Typography.TitleStyles.titleLarge
        val button = Typography.LabelStyles.labelLargeBold
    }

    /** A page's text and a badge's label. */
    object Body {
        val regular = app.theme.AppTypography.Body.regular
        val label = Typography.LabelStyles.labelMedium
    }
}

/** The side padding of a page's texts: wider on wider screens. */
@Composable
fun contentHorizontalPadding(): Dp = if (LocalConfiguration.current.screenWidthDp < 600) 16.dp else 32.dp
