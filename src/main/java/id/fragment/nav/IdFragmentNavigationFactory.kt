package id.fragment.nav

import G9.d_2

object IdFragmentNavigationFactory : d_2<IdFragmentNavigation> {
    /**
     * This is a singleton factory, and each get constructs a new IdFragmentNavigation.
     */
    override fun get() = IdFragmentNavigation()
}
