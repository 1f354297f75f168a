package homebase

import G9.d_2

object HomeBaseDetailsNavigatorFactory : d_2<HomeBaseDetailsNavigator> {
    /**
     * The object holds no state; each get() returns a fresh navigator.
     */
    override fun get(): HomeBaseDetailsNavigator {
        return HomeBaseDetailsNavigator()
    }
}
