package addflow.trackingtag

import app.nav.core.AltFragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import onekey.compose.controls.EducationModalParams

/** An item's detail and an education modal over the screen, as `navigation.ItemDetailNavigator` gives them. */
interface ScreenNavigator : NavigationEffects {
    fun itemDetail(deviceId: Int): NavigationEffect
    fun presentEducationModal(params: EducationModalParams): AltFragmentEffect
}
