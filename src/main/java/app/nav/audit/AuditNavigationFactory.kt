package app.nav.audit

import dagger.internal.Factory

/**
 * Each get() builds a new, stateless SeldeRaNavigation.
 */
object AuditNavigationFactory : Factory<SeldeRaNavigation> {
    override fun get() = SeldeRaNavigation()
}
