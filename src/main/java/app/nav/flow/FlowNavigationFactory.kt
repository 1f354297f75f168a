/*
 * Dagger factory whose get builds a new FlowNavigation on every call.
 */
package app.nav.flow

import dagger.internal.Factory

object FlowNavigationFactory : Factory<Any> {
    override fun get() = FlowNavigation()
}
