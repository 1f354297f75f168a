package id.fragment.nav

import G9.d_2

object DefaultNavigationFactory : d_2<DefaultNavigation> {
    /**
     * This is a stateless singleton, and every get returns a new DefaultNavigation.
     */
    override fun get() = DefaultNavigation()
}
