package addtracker

import dagger.internal.Factory
import L9.a_2
import app.results.Results

/**
 * Each get() builds a new fragment with Results taken from the provider.
 */
class ProductSearchFragmentProvider(val repositoryProvider: a_2<Results>) : Factory<TrackingTagKitItemsFragment> {
    override fun get(): TrackingTagKitItemsFragment = TrackingTagKitItemsFragment(repositoryProvider.get())
}
