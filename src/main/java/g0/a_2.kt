package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's filled Add icon (icons.filled.AddKt) under the name that the app's code reads it. */
object a_2 {
    fun a(): ImageVector = Icons.Filled.Add
}
