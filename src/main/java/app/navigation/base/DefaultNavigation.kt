/*
 * Provides basic list navigation where finish closes the activity and pop clears the screen stack,
 * with every read building a new effect.
 */
package app.navigation.base

import app.list.ui.ListNavigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class DefaultNavigation : ListNavigation {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
