package app.navigation.flow

import G9.d_2

class FlowNavigationFactory : d_2<Any> {
    /**
     * Every get call returns a new FlowNavigation, while the factory itself is one shared
     * INSTANCE.
     */
    override fun get(): Any = FlowNavigation()

    companion object {
        val INSTANCE: FlowNavigationFactory = FlowNavigationFactory()
    }

}
