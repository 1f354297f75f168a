/*
 * The navigation effects type the change-email view model receives; it adds nothing to
 * NavigationEffects.
 */
package ui.changeemail

import app.nav.core.NavigationEffects

interface ChangeEmailNavigator :
  NavigationEffects
