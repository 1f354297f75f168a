/*
 * Dagger factory whose get() returns a new MiscNavigation on every call.
 */
package app.nav.misc

import dagger.internal.Factory

object MiscNavigationFactory : Factory<MiscNavigation> {
    override fun get() = MiscNavigation()
}
