package browsing

import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** Navigation that opens a web page in the browser. */
interface BrowserNavigation : NavigationEffects {
    fun browser(url: String): NavigationEffect
}
