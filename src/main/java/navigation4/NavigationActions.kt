/*
 * Implements typography screen navigation with two effects, finishing the activity or clearing the
 * screen stack, each built fresh on every property read.
 */
package navigation4

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.typography.MaterialTypographyNavigation

class NavigationActions : MaterialTypographyNavigation {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
