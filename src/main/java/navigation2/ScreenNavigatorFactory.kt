package navigation2

import dagger.internal.Factory

/**
 * Stateless factory returning a new ScreenNavigator on every get().
 */
object ScreenNavigatorFactory : Factory<ScreenNavigator> {
    override fun get(): ScreenNavigator = ScreenNavigator()
}
