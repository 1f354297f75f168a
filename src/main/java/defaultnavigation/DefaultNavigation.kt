/*
 * Supplies the SetupHost navigation effects. Each property getter builds a new object on every
 * read: finish gives a FinishActivityEffect, pop a ClearScreenStackAction and refresh a
 * ResumeVisibleScreens.
 */
package defaultnavigation

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.ResumeVisibleScreens
import nordabex.SetupHost

class DefaultNavigation : SetupHost {

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()
}
