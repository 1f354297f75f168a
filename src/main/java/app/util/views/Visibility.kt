package app.util.views

import android.view.View
import viewext.setVisible as showOrRemove

/** Shows the view, or removes it from the layout when not visible. */
fun View.setVisible(visible: Boolean) = showOrRemove(visible)

/** Shows the view while [value] is set, and removes it from the layout while it is null. */
fun View.setVisibleIfNotNull(value: Any?) = showOrRemove(value != null)
