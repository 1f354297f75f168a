package kickback

import ellevex.ui.GarveLinViewModel
import toolstate.KickbackSettings

class KickbackControlsHolder(private val settings: KickbackSettings, viewState : GarveLinViewModel.StateFields) {
    /**
     * This assignment compiles only because StateFields implements KickbackControlsView.
     */
    private val view2 : KickbackControlsView = viewState
}
