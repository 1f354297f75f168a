package repair.order

import android.content.Context
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.StartActivityForResultEffect

/**
 * Navigation host for the repair flow. Each method returns an effect for the navigation layer to
 * run, except openLink, which returns nothing.
 */
interface RepairHost : NavigationEffects {
    fun getActionLog(): StartActivityForResultEffect
    fun openLink(context: Context, url: String, title: String)
    fun findContact(query: String): IntentNavigationEffect
    fun lookupService(serviceName: String, region: String): AltFragmentEffect
    fun getStringResource(id: Int): FragmentEffect
    fun getHistory(): StartActivityForResultEffect
}
