/*
 * Provides the WellaRen navigation actions. createAction pairs this instance with the params so
 * the resulting action can reach the fragment factory later, while finish and pop return a new
 * effect on each read.
 */
package app.wellaren

import app.wellaren.nav.NavigationActions
import app.wellaren.ui.WellaRenFragment
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import onekey.openlink.toolcontrol.compose.ui.fusionlocation.FusionLocationParams

class WellaRenNavigation(
    val navigationProvider: WellaRenFragment.Factory
) : NavigationActions {

    override fun createAction(params: FusionLocationParams): WellaRenAction =
        WellaRenAction(this, params)

    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
