package viewutil

import android.view.View
import viewutils.setVisible as showOrRemove

/** Shows the view, or removes it from the layout ([viewutils.setVisible]), under the name that the tool control views import. */
fun View.setVisible(visible: Boolean) = showOrRemove(visible)
