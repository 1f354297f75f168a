package extensions

import android.view.View
import viewext.setVisible as show

/** Shows the view, or removes it from the layout ([viewext.setVisible]), under the package that the item info imports. */
fun View.setVisible(visible: Boolean) = show(visible)
