/*
 * Extends NavigationEffects with the delete effect sent by the confirm button.
 */
package app.optout

import app.nav.core.NavigationEffects
import app.nav.core.FragmentEffect

interface OptOutNavigation : NavigationEffects {
    val delete: FragmentEffect
}
