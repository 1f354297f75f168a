/*
 * Declares, on top of NavigationEffects, what a repair order host exposes: two activity-result
 * effects, intent and fragment effects built from arguments, and a link opener taking a context,
 * base URL and item ID.
 */
package repair.order

import android.content.Context
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.StartActivityForResultEffect

interface RepairHost : NavigationEffects {
    val actionLog: StartActivityForResultEffect
    fun openLink(context: Context, baseUrl: String, itemId: String)
    fun findContact(url: String?): IntentNavigationEffect
    fun lookupService(path: String?, titleBarString: String): AltFragmentEffect
    fun navigateTo(index: Int): FragmentEffect
    val history: StartActivityForResultEffect
}
