/*
 * Implements NewFeatureEffects with one NewFeatureNavigateAction created at construction and bound
 * to this object; finish and pop return a new effect on each read.
 */
package app.newfeature.nav

import app.newfeature.NewFeatureEffects
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class NewFeatureNavigationImpl : NewFeatureEffects {
    val navigateAction: NewFeatureNavigateAction = NewFeatureNavigateAction(this)
    override val finish: NavigationEffect get() {
        return FinishActivityEffect()
    }

    override val pop: FragmentEffect get() {
        return ClearScreenStackAction()
    }
}
