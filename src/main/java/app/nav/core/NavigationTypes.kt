package app.nav.core

/** A screen's navigation effects (pop, finish, ...), under the name that the invite screen's navigation extends. */
typealias BaseNavigation = NavigationEffects

/** A fragment effect, under the name that the invite screen's navigation gives its success dialog. */
typealias FragmentRegistration = AltFragmentEffect
