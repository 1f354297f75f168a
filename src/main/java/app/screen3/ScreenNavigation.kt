/*
 * Marks the navigation effects available to this screen's view model.
 */
package app.screen3

import app.nav.core.NavigationEffects

interface ScreenNavigation : NavigationEffects
