package observers

import android.view.View
import viewext.setVisible

/** Visibility of views bound to a state. */
object StatusBinder {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
