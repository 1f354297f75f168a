package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's theme ([theme.AppTheme]) under the name that these screens import. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = theme.AppTheme(content)

/** The theme's measures, as the screens read them ([AppTheme.dimens]). */
object AppTheme {
    val dimens = Dimens()

    class Dimens(val spacingSmall: Dp = 4.dp, val spacingMedium: Dp = 8.dp)
}
