/*
 * Factory giving a new PlainNavigation on every get call.
 */
package app.nav.invite

import slider.Factory

object PlainNavigationFactory : Factory<PlainNavigation> {
    override fun get(): PlainNavigation = PlainNavigation()
}
