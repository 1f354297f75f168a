package extensions

import android.view.View
import viewext.setVisible as showOrRemove

/** Shows the view, or removes it from the layout when not visible. */
fun View.bindVisibility(visible: Boolean) = showOrRemove(visible)

/** The same, under the name that the people screens call. */
fun View.visibleIf(visible: Boolean) = showOrRemove(visible)

/** The same, under the name that the place conversion screen calls. */
fun View.applyVisibility(visible: Boolean) = showOrRemove(visible)

/** The same, under the names that the home base and project/job details call. */
fun View.setVisible(visible: Boolean) = bindVisibility(visible)
fun View.bind(visible: Boolean) = bindVisibility(visible)

/** The same, under the name that the item type choice calls. */
fun View.show(visible: Boolean) = bindVisibility(visible)

/** The same, as the place edit calls it. */
fun View.visible(visible: Boolean) = showOrRemove(visible)

/** The same, as the cut screen's renderers call it. */
fun View.showIf(visible: Boolean) = showOrRemove(visible)
