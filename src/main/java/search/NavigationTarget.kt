package search

import app.nav.core.NavigationEffects

/** The ways of the search screens: back and out, as [NavigationEffects] gives them. */
interface NavigationTarget : NavigationEffects
