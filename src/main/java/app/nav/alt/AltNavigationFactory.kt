/*
 * Factory giving a new AltNavigation on every get call.
 */
package app.nav.alt

import slider.Factory

object AltNavigationFactory : Factory<Any> {
    override fun get(): AltNavigation = AltNavigation()
}
