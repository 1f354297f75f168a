package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The save action's icon: a check mark. */
fun saveIcon(): ImageVector = Icons.Filled.Check
