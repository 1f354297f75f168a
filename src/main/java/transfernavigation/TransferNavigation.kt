package transfernavigation

import app.nav.core.FragmentEffect

/** The transfer cart's way to its confirmation screen. */
typealias ConfirmationNavigation = FragmentEffect

/** The transfer cart's way to a division. */
typealias DivisionNavigation = FragmentEffect
