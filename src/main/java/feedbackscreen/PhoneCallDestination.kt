package feedbackscreen

import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** Calls a phone number from the feedback screens. */
interface PhoneCallDestination : NavigationEffects {
    fun call(phoneNumber: String): NavigationEffect
}
