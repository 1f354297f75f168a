package tools

import android.content.Intent
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import onekey.data.primitive.Mpbid

/** The ways out of a tool's screens (`ToolNavRoutes` gives them): the system's and the web's pages, a tool's screens, its item. */
interface ToolRoutes : NavigationEffects {
    val settingsLink: IntentNavigationEffect
    val popAction: FragmentEffect
    fun productsLink(productsUrl: String): IntentNavigationEffect
    fun webLink(url: String): IntentNavigationEffect
    fun connected(mpbid: Mpbid, showMyTools: Boolean): NavigationEffect
    fun legacyTool(mpbid: Mpbid): NavigationEffect
    fun itemDetail(id: Int): NavigationEffect

    /** Starts [intent] from the host's context. */
    fun intentEffect(intent: Intent): IntentNavigationEffect = NavigationEffects.toIntentWrapper(this, intent)
}
