/*
 * Dagger Factory that returns a new FlowNavigation on each get; INSTANCE holds one shared factory
 * object.
 */
package app.navigation.flow

import dagger.internal.Factory

class FlowNavigationFactory : Factory<Any> {
    override fun get(): Any = FlowNavigation()

    companion object {
        val INSTANCE: FlowNavigationFactory = FlowNavigationFactory()
    }

}
