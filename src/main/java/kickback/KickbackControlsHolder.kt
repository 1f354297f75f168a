/*
 * Pairs kickback settings with the view state, seen as a KickbackControlsView.
 */
package kickback

import ellevex.ui.GarveLinViewModel
import toolstate.KickbackSettings

class KickbackControlsHolder(val settings: KickbackSettings, viewState : GarveLinViewModel.StateFields) {
    val view : KickbackControlsView = viewState
}
