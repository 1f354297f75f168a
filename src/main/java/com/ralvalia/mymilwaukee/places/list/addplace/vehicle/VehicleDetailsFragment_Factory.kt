/*
 * Dagger factory for VehicleDetailsFragment that holds providers for the view model source and
 * Results. create wraps the two providers, while newInstance builds the fragment directly from
 * already resolved values.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.vehicle

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

public class VehicleDetailsFragment_Factory(
    viewModelSource: Provider<VehicleDetailsViewModel.Source>,
    results: Provider<Results>,
) : Factory<VehicleDetailsFragment> {
    private val viewModelSourceProvider: Provider<VehicleDetailsViewModel.Source> = viewModelSource

    private val resultsProvider: Provider<Results> = results

    /**
     * Each call asks both providers anew and builds a new fragment, so separate calls never share
     * one instance.
     */
    public override fun `get`(): VehicleDetailsFragment =
        newInstance(viewModelSourceProvider.get(), resultsProvider.get())

    public companion object {
        @JvmStatic
        public fun create(viewModelSource: Provider<VehicleDetailsViewModel.Source>, results: Provider<Results>):
                VehicleDetailsFragment_Factory = VehicleDetailsFragment_Factory(viewModelSource,
            results)

        @JvmStatic
        public fun newInstance(viewModelSource: VehicleDetailsViewModel.Source, results: Results): VehicleDetailsFragment =
                VehicleDetailsFragment(viewModelSource, results)
    }
}
