/*
 * Dagger factory, typed as Any, that builds a new TrackingNavigator on each get().
 */
package onboarding

import dagger.internal.Factory

object TrackingNavigatorFactory : Factory<Any> {
    override fun get(): Any = TrackingNavigator()
}
