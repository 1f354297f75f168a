package B0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's RectangleShape under the name that the app's code reads it. */
object C0_2 {
    val a: Shape = RectangleShape
}
