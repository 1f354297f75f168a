package e0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's Close icon in the form that the compiled composables call it (beside their "close" text). */
object a_2 {
    fun a(): ImageVector = Icons.Filled.Close
}
