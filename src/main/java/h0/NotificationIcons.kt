package h0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

// The notification card's fallback icons (app.notification.NotificationCard), Compose's material
// icons under the compiled names that the card calls: b_2 for a primary notification, d_2 for the others.

object b_2 {
    fun a(): ImageVector = Icons.Outlined.Info
}

object d_2 {
    fun a(): ImageVector = Icons.Outlined.ErrorOutline
}
