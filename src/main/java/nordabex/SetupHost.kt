package nordabex

import app.nav.core.NavigationEffects

/**
 * Host of a mode setup view model. Composes [NavigationEffects] so a setup can navigate.
 */
interface SetupHost : NavigationEffects
