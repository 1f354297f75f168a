package draralor

import G9.d_2

object NavigationFlowFactory : d_2<DefaultNavigationFlow> {

    /**
     * A single shared instance that still returns a new flow on each get().
     */
    override fun get() = DefaultNavigationFlow()

}
