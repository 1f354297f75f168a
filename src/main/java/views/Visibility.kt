package views

import android.view.View
import viewext.setVisible as showOrRemove

/** Shows the view, or removes it from the layout when not visible, as [viewext.setVisible] does. */
fun View.visibility(visible: Boolean) = showOrRemove(visible)

/** [visibility] under the name that the upload detail calls. */
fun View.show(visible: Boolean) = setVisible(visible)

/** [visibility] under the name that the transfer list calls. */
fun View.visible(visible: Boolean) = showOrRemove(visible)

/** [visibility] under the name that the service record details and the place inventory list call. */
fun View.setVisible(visible: Boolean) = showOrRemove(visible)
/** [visibility] as a property, as a service record upload's detail sets it. */
var View.isVisibleOrGone: Boolean
    get() = visibility == View.VISIBLE
    set(visible) = showOrRemove(visible)

/** [visibility] under the name that the note editor calls. */
fun View.bindVisibility(visible: Boolean) = showOrRemove(visible)

/** [setVisible], under the name that the audit's manual entry binds its error with. */
fun View.bindVisible(visible: Boolean) = setVisible(visible)

/** [visibility] under the names that the connected tool's views and the purchase info call. */
fun View.applyStatus(visible: Boolean) = showOrRemove(visible)

fun View.updateViewVisibility(visible: Boolean) = showOrRemove(visible)
