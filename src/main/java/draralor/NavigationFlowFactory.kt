/*
 * Dagger factory singleton whose get() builds a new DefaultNavigationFlow on each call.
 */
package draralor

import dagger.internal.Factory

object NavigationFlowFactory : Factory<DefaultNavigationFlow> {

    override fun get() = DefaultNavigationFlow()

}
