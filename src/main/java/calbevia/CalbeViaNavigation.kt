/*
 * Supplies only the two base navigation effects; pop and finish are getters, so each read returns
 * a newly built effect.
 */
package calbevia

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import notifications.Navigation

class CalbeViaNavigation : Navigation {

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
