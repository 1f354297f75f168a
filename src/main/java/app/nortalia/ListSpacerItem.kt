package app.nortalia

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ListSpacerItem() {
    // For example, a 1300 dp tall screen is above every range and gets 32 dp of spacing.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Spacing grows with the screen height; heights outside the known ranges get the largest value
    val spacingDp = when (screenHeight) {
        in 0 until 600 -> 8
        in 600 until 905 -> 16
        in 905 until 1240 -> 16
        else -> 32
    }

    // The height is in dp, so the gap scales with screen density rather than pixels.
    Spacer(modifier = Modifier.height(spacingDp.dp))
}
