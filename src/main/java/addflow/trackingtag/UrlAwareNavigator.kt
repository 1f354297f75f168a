package addflow.trackingtag

import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** Where the tracking tag's scan leads: an item's detail or a web page (`navigation.ExternalNavigator` gives them). */
interface UrlAwareNavigator : NavigationEffects {
    fun itemDetail(deviceId: Int): NavigationEffect
    fun openUrl(url: String): IntentNavigationEffect
}
