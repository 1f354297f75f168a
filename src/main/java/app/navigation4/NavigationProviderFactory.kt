/*
 * Dagger factory whose get() builds a new NavigationImpl on every call and returns it typed as
 * Any.
 */
package app.navigation4

import dagger.internal.Factory

object NavigationProviderFactory : Factory<Any> {
    override fun get(): Any = NavigationImpl()
}
