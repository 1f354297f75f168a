package actions

import app.nav.core.AltFragmentEffect
import app.nav.core.NavigationEffects

/** A screen's ways out, with the effect that opens its content (`app.screens.FragmentScreen` implements it). */
interface ScreenActions : NavigationEffects {
    fun getFragmentLauncher(): AltFragmentEffect
}
