package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's filled right chevron under the name that the app's code reads it (the tool-id scanner's submit chevron). */
object n_2 {
    @Suppress("DEPRECATION")
    fun a(): ImageVector = Icons.Filled.KeyboardArrowRight
}
