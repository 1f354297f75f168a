package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's filled Settings icon under the name that the app's code reads it (the settings icon). */
object p_2 {
    fun a(): ImageVector = Icons.Filled.Settings
}
