package homebase

import G9.d_2

object HomeBaseDetailsNavigatorFactory : d_2 {
    /**
     * The object holds no state; each get() returns a fresh navigator.
     */
    override fun get(): Any {
        return HomeBaseDetailsNavigator()
    }
}
