package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Material theme: red brand colour on light surfaces. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(primary = DefaultSystemBarColor, primaryVariant = Color(0xFFFDE7EA), error = Stop),
        content = content
    )
}
