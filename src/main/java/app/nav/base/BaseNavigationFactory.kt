/*
 * Dagger factory whose get() returns a new BaseNavigation on every call.
 */
package app.nav.base

import dagger.internal.Factory

object BaseNavigationFactory: Factory<BaseNavigation> {
    override fun get(): BaseNavigation = BaseNavigation()
}
