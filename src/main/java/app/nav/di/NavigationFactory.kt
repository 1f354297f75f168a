package app.nav.di

import app.compose.screen.Navigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import dagger.internal.Factory

/** The navigation that the view model factories of the compose screens read: back pops the screen stack, finish ends the activity. */
object NavigationFactory : Factory<Navigation> {
    val INSTANCE get() = this

    override fun get(): Navigation = object : Navigation {
        override val finish: NavigationEffect get() = FinishActivityEffect()
        override val pop: FragmentEffect get() = ClearScreenStackAction()
    }
}
