/*
 * Returns a new StarsNavigationImpl on each get; the object holds no state.
 */
package navigation.stars

import factories.DependencyFactory
import onekey.surveys.networkuser.StarsNavigation

object StarsNavigationProvider : DependencyFactory<StarsNavigation> {
    override fun get(): StarsNavigation {
        return StarsNavigationImpl()
    }
}
