/*
 * Adds to NavigationEffects a method returning an intent navigation effect.
 */
package serialnumber.scanner

import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffects

interface ScannerNavigation : NavigationEffects {
    fun navigator(): IntentNavigationEffect
}
