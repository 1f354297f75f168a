/*
 * Singleton factory; each get() call constructs a separate FlowNavigation.
 */
package app.flow

import dagger.internal.Factory

object FlowNavigationProvider : Factory<FlowNavigation> {
    override fun get(): FlowNavigation = FlowNavigation()
}
