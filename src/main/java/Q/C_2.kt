package Q

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** Compose's easing curves (EasingKt) under the name that the app's code reads them. */
object C_2 {
    val d: Easing = LinearEasing
}
