/*
 * Dagger factory that builds a new IdFragmentNavigation on each get.
 */
package id.fragment.nav

import dagger.internal.Factory

object IdFragmentNavigationFactory : Factory<IdFragmentNavigation> {
    override fun get() = IdFragmentNavigation()
}
