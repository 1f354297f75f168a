/*
 * Implements RoleSession by handing out an id-bearing fragment action plus finish and pop effects,
 * with each call returning a new object.
 */
package id.fragment.nav

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.settings.roles.RoleSession

class IdFragmentNavigation : RoleSession {

    override fun createFragmentAction(fragmentId: Long) = IdFragmentAction(
        fragmentId = fragmentId,
    )

    override fun getFinish(): NavigationEffect = FinishActivityEffect()

    override fun getPop(): FragmentEffect = ClearScreenStackAction()
}
