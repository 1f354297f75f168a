/*
 * Navigation contract for the notifications view model; it adds nothing beyond NavigationEffects.
 */
package notifications

import app.nav.core.NavigationEffects

interface Navigation : NavigationEffects
