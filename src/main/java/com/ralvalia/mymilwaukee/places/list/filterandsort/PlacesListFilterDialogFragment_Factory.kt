/*
 * Dagger factory for the filter dialog, holding providers for `Results` and the view model source.
 * `get` reads both providers and passes them to `newInstance`, so every call returns a new
 * fragment.
 */
package com.ralvalia.mymilwaukee.places.list.filterandsort

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class PlacesListFilterDialogFragment_Factory constructor(
    private val results: Provider<Results>,
    private val viewModelSource: Provider<PlacesListFilterViewModel.Source>,
) : Factory<PlacesListFilterDialogFragment> {
    override fun get(): PlacesListFilterDialogFragment = newInstance(results.get(), viewModelSource.get())

    companion object {
        // Wraps the given providers without reading them; they are read only when `get` is called.
        @JvmStatic fun create(
            results: Provider<Results>,
            viewModelSource: Provider<PlacesListFilterViewModel.Source>,
        ): PlacesListFilterDialogFragment_Factory {
            return PlacesListFilterDialogFragment_Factory(results, viewModelSource)
        }

        // Builds the fragment directly from ready values, passing them in constructor order.
        @JvmStatic fun newInstance(
            results: Results,
            viewModelSource: PlacesListFilterViewModel.Source,
        ): PlacesListFilterDialogFragment = PlacesListFilterDialogFragment(
            results,
            viewModelSource
        )
    }
}
