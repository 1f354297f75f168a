package seldera.di

import factory.Factory

/**
 * Provider for [audit.PersonalAuditNavigation] instances.
 */
object SeldeRaNavigationProvider : Factory<SeldeRaNavigationImpl> {

    /**
     * @return A new [SeldeRaNavigationImpl].
     */
    override fun get() = SeldeRaNavigationImpl()
}
