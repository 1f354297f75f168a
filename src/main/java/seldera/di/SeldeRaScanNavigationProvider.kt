package seldera.di

import factory.Factory

/**
 * Provider for the [onekey.people.audit.PersonalAuditScanNavigation] component.
 * This object supplies the navigation logic for the Personal Audit scanning feature.
 */
object SeldeRaScanNavigationProvider : Factory<SeldeRaScanNavigationImpl> {
    /**
     * Creates and returns an instance of [SeldeRaScanNavigationImpl].
     *
     * @return An instance of [SeldeRaScanNavigationImpl].
     */
    override fun get() = SeldeRaScanNavigationImpl()
}
