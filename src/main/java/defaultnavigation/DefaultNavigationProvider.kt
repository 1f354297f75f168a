package defaultnavigation

import G9.d_2

object DefaultNavigationProvider : d_2<DefaultNavigation> {
    /**
     * Returns a new DefaultNavigation on every call; nothing is cached.
     */
    override fun get(): DefaultNavigation {
        return DefaultNavigation()
    }
}
