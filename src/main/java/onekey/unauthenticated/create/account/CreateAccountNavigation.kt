/*
 * Declares the navigation effects the create-account screen sends, and the result keys under which
 * its two selectors hand back a Country or a trade string.
 */
package onekey.unauthenticated.create.account

import app.nav.core.AltFragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.unauthenticated.country.selector.Country

/** Where the create-account screen leads, and the results that its selectors hand back. */
interface CreateAccountNavigation : NavigationEffects {
    val tradesSelector: AltFragmentEffect
    val countrySelector: AltFragmentEffect
    val mainActivity: NavigationEffect

    fun openLegalAgreements(email: String): NavigationEffect

    /**
     * Each object ties one key string to the type of its result: Country for the country selector,
     * String for the trades selector.
     */
    abstract class CreateAccountResults<T>(key: String) : ResultKeyGroup<T>(key) {

        @Parcelize
        object CountrySelector : CreateAccountResults<Country>("country selector result key")

        @Parcelize
        object TradesSelector : CreateAccountResults<String>("trades selector result key")
    }
}
