/*
 * Singleton factory that builds a new CreateKitNavigation2 on each get call, typed as Any.
 */
package kits.create.navigation

import dagger.internal.Factory

object CreateKitNavigationFactory: Factory<Any> {
    override fun get(): Any {
        return CreateKitNavigation2()
    }
}
