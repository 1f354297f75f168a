/*
 * Gives an element a minimum size by measuring its content with the incoming constraints,
 * reporting at least the minimum width and height, and centering the content in any extra space.
 * The enlargement applies only when the Boolean read from E1_2.a_5 is true; otherwise the modifier
 * is returned unchanged.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import d0.E1_2

fun Modifier.minSize(
  size: Float,
): Modifier = composed {
  val reduceMotion = E1_2.a_5.current
  val intSize = DpSize(size.dp, size.dp)

  // Passing Float.NaN as size yields DpSize.Unspecified, which falls back to the platform minimum
  // touch target size.
  val minSize = if (intSize != DpSize.Unspecified) intSize else LocalViewConfiguration.current.minimumTouchTargetSize

  if (
    reduceMotion &&
    minSize != DpSize.Unspecified
  )
    layout { measurable, constraints ->
      val placeable = measurable.measure(constraints)

      val width = placeable.width.coerceAtLeast(
        minimumValue = minSize.width.roundToPx()
      )

      val height = placeable.height.coerceAtLeast(
        minimumValue = minSize.height.roundToPx()
      )

      // Centers the content, e.g. 30px content with a 48px minimum is placed at (48 - 30) / 2 = 9.
      layout(width = width, height = height) {
        placeable.placeRelative(
          x = (width - placeable.width) / 2,
          y = (height - placeable.height) / 2
        )
      }
    }
  else this
}
