package app.nav.flow

import G9.d_2

object FlowNavigationFactory : d_2<Any> {
    /**
     * Each call returns a new FlowNavigation instance.
     */
    override fun get() = FlowNavigation()
}
