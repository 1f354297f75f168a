/*
 * Supplies the two exit effects of the tracking-tag flow: each read of finish builds a new
 * FinishActivityEffect, and each read of pop builds a new ClearScreenStackAction.
 */
package addflow.navigation

import addtracker.AddTrackingTagEffects
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

internal class CalbeViaNavigation:AddTrackingTagEffects {

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
