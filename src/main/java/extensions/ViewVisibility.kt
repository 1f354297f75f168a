package extensions

import android.view.View
import viewext.setVisible

/** Shows the view, or removes it from the layout when not visible. */
fun View.bindVisibility(visible: Boolean) = setVisible(visible)
