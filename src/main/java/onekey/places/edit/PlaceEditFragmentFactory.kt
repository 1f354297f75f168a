/*
 * Builds PlaceEditFragment instances for Dagger from a Results and a PlaceEditViewModel factory
 * supplied by providers.
 */
package onekey.places.edit

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class PlaceEditFragmentFactory(
    private val resultsProvider: Provider<Results>,
    private val viewModelFactoryProvider: Provider<PlaceEditViewModel.ViewModelFactory>,
    ) : Factory<PlaceEditFragment> {

    /**
     * Each call asks both providers again and returns a new fragment.
     */
    override fun get(): PlaceEditFragment {
        val results = resultsProvider.get()
        val viewModelFactory = viewModelFactoryProvider.get()
        return PlaceEditFragment(results, viewModelFactory)
    }
}
