/*
 * Factory giving a new RootNavigation on every get call.
 */
package app.nav.root

import slider.Factory

object RootNavigationFactory : Factory<Any> {
    override fun get(): RootNavigation = RootNavigation()
}
