/*
 * Unlike the other navigator factories, this one is typed to KitAuditNavigator rather than Any,
 * and each get() returns a new instance.
 */
package app.nav.kitaudit

import slider.Factory

class KitAuditNavigatorFactory : Factory<KitAuditNavigator> {
    companion object {
        val instance = KitAuditNavigatorFactory()
    }

    override fun get(): KitAuditNavigator = KitAuditNavigator()
}
