/*
 * Provides a new FragmentNavigator as the FragmentNavigatorApi on each get call.
 */
package fragmentnav

import arguments.FragmentNavigatorApi
import dagger.internal.Factory

object FragmentNavigatorFactory : Factory<FragmentNavigatorApi> {
    override fun get(): FragmentNavigatorApi {
        return FragmentNavigator()
    }
}
