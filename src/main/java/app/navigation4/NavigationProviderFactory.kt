package app.navigation4

import G9.d_2

object NavigationProviderFactory : d_2<Any> {
    /**
     * Each call returns a new NavigationImpl typed as Any, so callers must cast it.
     */
    override fun get(): Any = NavigationImpl()
}
