/*
 * Dagger factory that builds a new SelectTrackerViewModel on every get() call. It asks the
 * provider for the Results repository each time.
 */
package addtracker

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results
import onekey.addflow.selecttracker.SelectTrackerViewModel

public class SelectTrackerViewModelFactory(
    private val repositoryProvider: Provider<Results>
) : Factory<SelectTrackerViewModel> {
    override fun get(): SelectTrackerViewModel {
        val repository = repositoryProvider.get()
        return SelectTrackerViewModel(repository)
    }
}
