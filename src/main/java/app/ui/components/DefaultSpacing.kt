/*
 * Holds one Shapes set whose small, medium and large corners are rounded by 4, 16 and 32 percent.
 */
package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

object DefaultSpacing {
  val spacings = Shapes(RoundedCornerShape(4), RoundedCornerShape(16), RoundedCornerShape(32))
}
