/*
 * Builds CreateKitFragment for dependency injection.
 */
package onekey.kits.create

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class CreateKitFragmentFactory(
    private val resultsProvider: Provider<Results>,
    private val viewModelProvider: Provider<CreateKitViewModel.CreateKitViewModelAssistedFactory>,
) : Factory<CreateKitFragment> {
    /**
     * Each call pulls a Results and a view model factory from their providers and makes a new
     * fragment.
     */
    override fun get(): CreateKitFragment {
        val results = resultsProvider.get()
        val viewModel = viewModelProvider.get()
        return CreateKitFragment(results, viewModel)
    }
}
