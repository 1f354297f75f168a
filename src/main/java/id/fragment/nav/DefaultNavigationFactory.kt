/*
 * Dagger factory that builds a new DefaultNavigation on each get.
 */
package id.fragment.nav

import dagger.internal.Factory

object DefaultNavigationFactory : Factory<DefaultNavigation> {
    override fun get() = DefaultNavigation()
}
