/*
 * Dagger factory that returns a new HomeBaseDetailsNavigator on every get().
 */
package homebase

import dagger.internal.Factory

object HomeBaseDetailsNavigatorFactory : Factory<HomeBaseDetailsNavigator> {
    override fun get(): HomeBaseDetailsNavigator {
        return HomeBaseDetailsNavigator()
    }
}
