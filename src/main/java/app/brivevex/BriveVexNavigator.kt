/*
 * Supplies the claim-ownership flow's navigation effects. The tracking-options dialog action is
 * built once per navigator, while pop and finish return a fresh ClearScreenStackAction or
 * FinishActivityEffect on each read.
 */
package app.brivevex

import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import onekey.addflow.claimownership.ClaimOwnershipNavigation

class BriveVexNavigator : ClaimOwnershipNavigation {

    override val claimAction: AltFragmentEffect =
        BriveVexFragmentAction(ClaimOwnershipNavigation.BriveVexResults.TrackingOptions)

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

}
