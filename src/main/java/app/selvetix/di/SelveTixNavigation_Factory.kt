package app.selvetix.di

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.selvetix.SelveTixNavigation
import dagger.internal.Factory

/** The Gen 3 high torque wrench setup's navigation: back pops the screen stack, finish ends the activity. */
object SelveTixNavigation_Factory : Factory<SelveTixNavigation> {
    /** Each call gives a new navigation. */
    override fun get(): SelveTixNavigation = object : SelveTixNavigation {
        override val pop: FragmentEffect
            get() = ClearScreenStackAction()

        override val finish: NavigationEffect
            get() = FinishActivityEffect()
    }
}
