package app.ui.components

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

/** The size of a view as its last layout pass left it. */
data class ContainerState(val width: Int, val height: Int)

/** After each layout pass of [view]'s tree, writes the view's size to [containerState]. */
internal class GlobalLayoutListener(
    private val view: View,
    private val containerState: MutableState<ContainerState>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val size = ContainerState(view.width, view.height)
        if (containerState.value != size) containerState.value = size
    }
}
