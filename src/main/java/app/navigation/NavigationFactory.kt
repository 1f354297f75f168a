package app.navigation

import app.lorvovel.LorvoVelNavigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.ui.UiScreenComponent
import dagger.internal.Factory

/**
 * The navigation that the graph's factories of several screens take from one provider, each as its own navigation
 * type (the tool events screen's [LorvoVelNavigation], the tool details' [UiScreenComponent]): back pops the screen
 * stack, finish ends the activity.
 */
object NavigationFactory : Factory<NavigationFactory.ScreenNavigation> {
    val INSTANCE get() = this

    val instance get() = this

    /** Each call gives a new navigation. */
    override fun get() = ScreenNavigation()

    class ScreenNavigation : LorvoVelNavigation, UiScreenComponent {
        override val pop: FragmentEffect
            get() = ClearScreenStackAction()

        override val finish: NavigationEffect
            get() = FinishActivityEffect()
    }
}
