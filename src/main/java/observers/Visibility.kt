package observers

import android.view.View
import viewext.setVisible as showOrRemove

/** Shows the view, or removes it from the layout, under the name that the event list and the tracker list call. */
fun View.setVisible(visible: Boolean) = showOrRemove(visible)

/** [setVisible] under the name that the tool details call. */
fun View.visibleIf(visible: Boolean) = showOrRemove(visible)
