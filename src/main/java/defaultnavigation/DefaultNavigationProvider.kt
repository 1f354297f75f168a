/*
 * Dagger factory with no dependencies that returns a new DefaultNavigation on every get call.
 */
package defaultnavigation

import dagger.internal.Factory

object DefaultNavigationProvider : Factory<DefaultNavigation> {
    override fun get(): DefaultNavigation {
        return DefaultNavigation()
    }
}
