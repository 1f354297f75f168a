package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The rows' default button icon: an arrow to the row's next step. */
object DefaultIcon {
    fun icon(): ImageVector = Icons.Filled.KeyboardArrowRight
}
