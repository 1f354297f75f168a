/*
 * Implements BarcodeNavigation with just finish and pop, building a new effect on each read.
 */
package navigation2

import app.addflow.barcode.BarcodeNavigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class ScreenNavigator : BarcodeNavigation {

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
