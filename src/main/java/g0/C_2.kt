package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's filled Remove icon (icons.filled.RemoveKt) under the name that the app's code reads it. */
object C_2 {
    fun a(): ImageVector = Icons.Filled.Remove
}
