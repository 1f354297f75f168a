package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's filled Search icon under the name that the app's code reads it (app.nortalia's search icon). */
object o_2 {
    fun a(): ImageVector = Icons.Filled.Search
}
