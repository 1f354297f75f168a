/*
 * Router for the unauthenticated flow, where finish and pop create a new effect on every read.
 */
package app.unauth.nav

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class UnauthenticatedNavigationRouter : UnauthenticatedRouter {

    /**
     * Each call returns a fresh action that always launches with the flag set to false.
     */
    override fun createUnauthenticatedAction(): NavigationEffect {
        return UnauthenticatedNavigationAction(false)
    }

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

}
