/*
 * Dagger factory that builds a new SelectTrackerViewModel on every get call, passing it the
 * Results taken from the provider.
 */
package addtracker

import app.results.Results
import dagger.internal.Factory
import javax.inject.Provider
import onekey.addflow.selecttracker.SelectTrackerViewModel

class SelectTrackerFactory(private val provider: Provider<Results>):Factory<SelectTrackerViewModel> {
    override fun get():SelectTrackerViewModel{
        return SelectTrackerViewModel(provider.get())
    }
}
