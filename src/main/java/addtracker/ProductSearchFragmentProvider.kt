package addtracker

import G9.d_2
import L9.a_2
import app.results.Results

/**
 * Each get() builds a new fragment with Results taken from the provider.
 */
class ProductSearchFragmentProvider(val repositoryProvider: a_2<Results>) : d_2<TrackingTagKitItemsFragment> {
    override fun get(): TrackingTagKitItemsFragment = TrackingTagKitItemsFragment(repositoryProvider.get())
}
