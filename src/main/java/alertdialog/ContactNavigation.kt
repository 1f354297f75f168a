package alertdialog

import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** Where the contact screen leads: a web page, the company's website or legal page, or a call to support. */
interface ContactNavigation : NavigationEffects {
    fun openUrl(url: String): NavigationEffect

    fun openWebsite(): NavigationEffect

    fun dialPhone(): NavigationEffect

    fun openLegalPage(): NavigationEffect
}
