/*
 * Builds a CompanyInfoFragment on each get() call, taking the view model factory and Results from
 * their providers at that moment.
 */
package onekey.settings.company

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class CompanyInfoFragmentFactory(
    private val viewModelProvider: Provider<CompanyInfoViewModel.Factory>,
    private val resultsProvider: Provider<Results>
) : Factory<CompanyInfoFragment>
{
    override fun get(): CompanyInfoFragment = CompanyInfoFragment(
        viewModelFactory = viewModelProvider.get(),
        results = resultsProvider.get()
    )
}
