package viewutils

import android.view.View
import viewext.setVisible as showOrRemove

/** Shows the view, or removes it from the layout when not visible ([viewext.setVisible]), under the package that the Bluetooth screen's delegate imports. */
fun View.setVisible(visible: Boolean) = showOrRemove(visible)

/** [setVisible] under the name that the transfer's item search calls. */
fun View.visibleIf(visible: Boolean) = setVisible(visible)
