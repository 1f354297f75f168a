/*
 * Resolves a URL string to an intent navigation effect and also extends NavigationEffects.
 */
package ads.ui

import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffects

interface UrlResolver : NavigationEffects {

    fun resolveUrl(url: String): IntentNavigationEffect
}
