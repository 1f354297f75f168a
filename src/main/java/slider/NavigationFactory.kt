package slider

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import notifications.Navigation

/**
 * The notifications screen's navigation: back pops the screen stack, finish ends the activity.
 */
object NavigationFactory : Factory<Navigation> {
    val INSTANCE get() = this

    override fun get(): Navigation = object : Navigation {
        override val pop: FragmentEffect get() = ClearScreenStackAction()
        override val finish: NavigationEffect get() = FinishActivityEffect()
    }
}
