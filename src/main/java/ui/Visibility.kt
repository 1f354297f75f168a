package ui

import android.view.View
import views.show

/** Shows the view or removes it from the layout ([views.visibility]), under the package that the pending uploads import. */
fun View.setVisible(visible: Boolean) = show(visible)
