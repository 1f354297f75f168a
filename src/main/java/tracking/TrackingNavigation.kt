package tracking

import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/**
 * The tracking onboarding's ways out, as onboarding.TrackingNavigator gives them: creating an account, the tracking
 * options and the onboarding's host. No screen reads them.
 */
interface TrackingNavigation : NavigationEffects {
    val createAccountAction: FragmentEffect
    val trackingOptionsAction: AltFragmentEffect
    val hostFragmentAction: AltFragmentEffect
}
