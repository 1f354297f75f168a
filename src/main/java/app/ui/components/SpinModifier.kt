/*
 * Spins an element without end: an infinite transition animates a fraction linearly from 0 to 1
 * and restarts, and the layer's rotationZ is that fraction times 360 degrees.
 */
package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.spin(): Modifier {
  // The turn period is 1000 / speed ms, so 1.0f gives one turn per second and 2.0f would give 500
  // ms.
  val speed = 1.0f
  return composed {
    val infiniteTransition = rememberInfiniteTransition()
    val angle by infiniteTransition.animateFloat(
      initialValue = 0f,
      targetValue = 1f,
      animationSpec = infiniteRepeatable(
        animation = tween(
          durationMillis = (1000 / speed).toInt(),
          easing = LinearEasing
        )
      )
    )
    // The restart from 1 back to 0 jumps from 360 to 0 degrees, the same orientation, so the turn
    // looks continuous. Reading angle inside the graphicsLayer block lets each frame update only
    // the layer rather than recompose.
    graphicsLayer { rotationZ = angle * 360 }
  }
}
