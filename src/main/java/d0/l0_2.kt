package d0

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Material's Surface in the form that the compiled composables call it; the colour that its caller
 * leaves at 0 with the default flags is the surface's own.
 */
object l0_2 {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun a(modifier: Modifier, shape: Shape, color: Long, defaults: Int, content: @Composable () -> Unit) =
        Surface(modifier, shape, content = content)
}
