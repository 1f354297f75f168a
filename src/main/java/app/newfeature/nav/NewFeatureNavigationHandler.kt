package app.newfeature.nav

import app.newfeature.NewFeatureIntents
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/**
 * Holds no state. Each read of finish and pop returns a new effect object.
 */
class NewFeatureNavigationHandler : NewFeatureIntents {
    override val finish: NavigationEffect get() {
        return FinishActivityEffect()
    }

    override val pop: FragmentEffect get() {
        return ClearScreenStackAction()
    }
}
