package app.support

import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.ViewHost

/**
 * The tracking tag's ways out: its optional information, the sign-in, the background tracking options, the main
 * screen, a link's terms page and a web page.
 */
interface TrackingTagNavigation : NavigationEffects {
    val tagScreenEffect: FragmentEffect
    val optionalInfo: FragmentEffect
    val backgroundTrackingOptions: ViewHost
    val trackingOptions: NavigationEffect

    fun trackingLink(url: String): ViewHost

    fun openUrl(url: String): IntentNavigationEffect
}
