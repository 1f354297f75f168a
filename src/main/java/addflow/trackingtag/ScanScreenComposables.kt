/*
 * Renders the scan screen content as a single fixed Text composable.
 */
package addflow.trackingtag

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ScanScreenComposables {
    val scanContent: @Composable () -> Unit = {
        Text(text = "XXXXXXXXX")
    }
}
