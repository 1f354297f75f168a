package app.wellaren.nav

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import onekey.openlink.toolcontrol.compose.ui.fusionlocation.FusionLocationParams

/** Where the fusion location screen leads: opened with its params, closed, or taken off the screen stack. */
interface NavigationActions {
    fun createAction(params: FusionLocationParams): FragmentEffect
    val finish: NavigationEffect
    val pop: FragmentEffect
}
