/*
 * Dagger factory that builds a new TrackingTagKitItemsFragment on each get, using a Results
 * instance from the provider.
 */
package addtracker

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class ProductSearchFragmentProvider(val repositoryProvider: Provider<Results>) : Factory<TrackingTagKitItemsFragment> {
    override fun get(): TrackingTagKitItemsFragment = TrackingTagKitItemsFragment(repositoryProvider.get())
}
