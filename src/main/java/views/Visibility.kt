package views

import android.view.View
import viewext.setVisible

/** Shows the view, or removes it from the layout when not visible, as [setVisible] does. */
fun View.visibility(visible: Boolean) = setVisible(visible)

/** [visibility] under the name that the upload detail calls. */
fun View.show(visible: Boolean) = setVisible(visible)

/** [visibility] under the name that the transfer list calls. */
fun View.visible(visible: Boolean) = setVisible(visible)

/** [visibility] under the name that the service record details call. */
fun View.setVisible(visible: Boolean) = visibility(visible)
/** [visibility] under the name that the note editor calls. */
fun View.bindVisibility(visible: Boolean) = setVisible(visible)
