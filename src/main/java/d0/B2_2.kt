package d0

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** Material's circular progress indicator under the compiled name that the tool screens call. */
object B2_2 {
    /** Shows how far [progress] (0 to 1) has come, or spins while it is null, in [progressColor]. */
    @Composable
    fun a(progress: Float?, progressColor: Color) {
        val modifier = Modifier.testTag("progress_indicator")
        if (progress != null) {
            CircularProgressIndicator(progress = progress, modifier = modifier, color = progressColor)
        } else {
            CircularProgressIndicator(modifier = modifier, color = progressColor)
        }
    }
}
