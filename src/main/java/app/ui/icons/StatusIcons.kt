package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The status icons: a plain one, and one for what is verified. */
val DefaultStatusIcon: ImageVector = Icons.Filled.Info
val VerifiedStatusIcon: ImageVector = Icons.Filled.CheckCircle
