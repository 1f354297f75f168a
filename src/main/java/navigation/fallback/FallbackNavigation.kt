/*
 * Supplies default pop and finish effects; each property read creates a new ClearScreenStackAction
 * or FinishActivityEffect, so callers never share an instance.
 */
package navigation.fallback

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import navigation.FallbackNavigationRequest

/**
 * Default navigation providing the pop and finish effects.
 */
class FallbackNavigation : FallbackNavigationRequest {

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()
}
