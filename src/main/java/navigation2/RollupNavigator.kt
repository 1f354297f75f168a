/*
 * Provides RollupNavigation's three effects, each a new object per read: pop uses
 * ClearScreenStackAction, whereas rollupToBase uses PopScreenStackAction.
 */
package navigation2

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.PopScreenStackAction
import rollup.RollupNavigation

class RollupNavigator : RollupNavigation {

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()
}
