package app.flow

import G9.d_2

/**
 * The provider is a singleton, but get() still returns a new FlowNavigation each time.
 */
object FlowNavigationProvider : d_2<FlowNavigation> {
    override fun get(): FlowNavigation = FlowNavigation()
}
