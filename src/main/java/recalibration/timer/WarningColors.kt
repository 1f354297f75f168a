package recalibration.timer

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The theme's error colour under the compiled name that the recalibration timer's warning takes. */
fun Colors.b(): Color = error
