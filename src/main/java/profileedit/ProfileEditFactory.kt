/*
 * Declares where a profile edit can go: back, refresh, finish, a pop route, and two families of
 * builders, each taking the selected mode's address. The FragmentLauncher builders return fragment
 * effects, while the RouteInvoker builders return screen actions. A caller therefore picks a
 * family by which kind of result it can dispatch.
 */
package profileedit

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.ScreenAction
import mode.ModeAddress2

/** Where a profile edit leads: back, again, out of the activity, and the screens of one of the tool's modes. */
interface ProfileEditFactory : Navigator {
    /**
     * pop and refresh are fragment effects, while finish alone is a NavigationEffect.
     */
    val pop: FragmentEffect
    val refresh: FragmentEffect
    val finish: NavigationEffect

    /**
     * Unlike pop, this is a function, so the effect is obtained per call rather than read from a
     * property.
     */
    fun getPopRoute(): FragmentEffect

    /**
     * Each launcher is built for the mode passed in, so the same kind of screen opens for
     * whichever mode is selected.
     */
    fun createOnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createJnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createPnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createKnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createQnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createTnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createWnNFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createHnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createWnCFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createXnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createLnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createInFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createGnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect
    fun createSnFragmentLauncher(selectedMode: ModeAddress2): FragmentEffect

    /**
     * These builders return a ScreenAction rather than a FragmentEffect, so their results are
     * handled as actions rather than as fragment effects.
     */
    fun createSecondaryServicesRouteInvoker(selectedMode: ModeAddress2): ScreenAction
    fun createEventsRouteInvoker(selectedMode: ModeAddress2): ScreenAction
    fun createCustomSetupRouteInvoker(selectedMode: ModeAddress2): ScreenAction
    fun createDriveControlRouteInvoker(selectedMode: ModeAddress2): ScreenAction
    fun createGarveLinRouteInvoker(selectedMode: ModeAddress2): ScreenAction
    fun createDorriLiaRouteInvoker(selectedMode: ModeAddress2): ScreenAction
    fun createDriveControlSetupRouteInvoker(selectedMode: ModeAddress2): ScreenAction
    fun createPrimaryServicesRouteInvoker(selectedMode: ModeAddress2): ScreenAction
}
