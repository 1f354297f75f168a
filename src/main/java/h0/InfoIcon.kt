package h0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The filled info icon (Compose's material icons) under the compiled name that the info rows call. */
object e_2 {
    fun a(): ImageVector = Icons.Filled.Info
}
