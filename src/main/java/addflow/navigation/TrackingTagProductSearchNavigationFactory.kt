/*
 * Each get() pulls a TrackingTagKitItemsFragment.Factory from the provider and wraps it in a new
 * TrackingTagProductSearchNavigationImpl.
 */
package addflow.navigation

import addtracker.TrackingTagKitItemsFragment
import factories.Factory
import onekey.addflow.selecttracker.TrackingTagProductSearchNavigation
import providers.Provider

class TrackingTagProductSearchNavigationFactory(
    private val trackingTagProvider: Provider<TrackingTagKitItemsFragment.Factory>
) : Factory {

    override fun get(): TrackingTagProductSearchNavigation =
        TrackingTagProductSearchNavigationImpl(trackingTagProvider.get())
}
