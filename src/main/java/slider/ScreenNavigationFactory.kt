package slider

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.screen3.ScreenNavigation
import javax.inject.Provider

/** The navigation of app.screen3.MainScreen: back clears the screen stack, finish ends the activity. */
class ScreenNavigationFactory : Provider<ScreenNavigation> {
    override fun get(): ScreenNavigation = object : ScreenNavigation {
        override val pop get() = ClearScreenStackAction()
        override val finish get() = FinishActivityEffect()
    }

    companion object {
        @JvmField
        val INSTANCE = ScreenNavigationFactory()
    }
}
