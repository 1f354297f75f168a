/*
 * Supplies a SelectTracker, resolving the Results provider on every get call and passing it to the
 * constructor.
 */
package addtracker

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results
import onekey.addflow.selecttracker.SelectTracker

class SelectTrackerFactory2(
    val provider: Provider<Results>
) : Factory<SelectTracker> {

    override fun get(): SelectTracker {
        val results = provider.get()
        return SelectTracker(results)
    }
}
