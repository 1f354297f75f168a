package app.compose.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The table demo's top bar title.
 */
internal val TextStyleContent: @Composable () -> Unit = {
    Text("Tables")
}
