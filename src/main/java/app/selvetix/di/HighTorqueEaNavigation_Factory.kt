package app.selvetix.di

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.selvetix.HighTorqueEaNavigation
import dagger.internal.Factory

/** The lug nut setup's navigation: back pops the screen stack, finish ends the activity. */
object HighTorqueEaNavigation_Factory : Factory<HighTorqueEaNavigation> {
    /** Each call gives a new navigation. */
    override fun get(): HighTorqueEaNavigation = object : HighTorqueEaNavigation {
        override val pop: FragmentEffect
            get() = ClearScreenStackAction()

        override val finish: NavigationEffect
            get() = FinishActivityEffect()
    }
}
