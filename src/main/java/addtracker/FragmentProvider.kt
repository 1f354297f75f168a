/*
 * Creates a new fragment on every get call, each with a Results taken from the provider. It sets
 * no arguments, so reading resultKey on such a fragment throws until arguments are set.
 */
package addtracker

import app.results.Results
import dagger.internal.Factory
import javax.inject.Provider

class FragmentProvider(
    val resultsProvider: Provider<Results>
) : Factory<TrackingTagExistingItemFragment> {
    override fun get(): TrackingTagExistingItemFragment {
        return TrackingTagExistingItemFragment(resultsProvider.get())
    }
}
