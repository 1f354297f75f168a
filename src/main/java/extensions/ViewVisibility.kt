package extensions

import android.view.View
import viewext.setVisible

/** Shows the view, or removes it from the layout when not visible. */
fun View.bindVisibility(visible: Boolean) = setVisible(visible)

/** The same, under the name that the people screens call. */
fun View.visibleIf(visible: Boolean) = setVisible(visible)

/** The same, under the name that the place conversion screen calls. */
fun View.applyVisibility(visible: Boolean) = setVisible(visible)

/** The same, under the names that the home base and project/job details call. */
fun View.setVisible(visible: Boolean) = bindVisibility(visible)
fun View.bind(visible: Boolean) = bindVisibility(visible)
