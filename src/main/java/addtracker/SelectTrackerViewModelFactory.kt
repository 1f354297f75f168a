package addtracker

import G9.d_2
import L9.a_2
import app.results.Results
import onekey.addflow.selecttracker.SelectTrackerViewModel

public class SelectTrackerViewModelFactory(
    private val repositoryProvider: a_2<Results>
) : d_2<SelectTrackerViewModel> {
    override fun get(): SelectTrackerViewModel {
        // The provider is asked on every get(), and each call builds a new view model.
        val repository = repositoryProvider.get()
        return SelectTrackerViewModel(repository)
    }
}
