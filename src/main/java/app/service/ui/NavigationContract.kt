package app.service.ui

import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffects

/** Where the item detail's service steps lead: a step by its index, a screen by its index, or a web page. */
interface NavigationContract : NavigationEffects {
    fun stepAt(index: Int): FragmentEffect
    fun navigateTo(index: Int): FragmentEffect
    fun openUrl(url: String): IntentNavigationEffect
}
