/*
 * Dagger factory that builds a new EventCheckInFragment on each get, passing the view-model
 * factory taken from the provider.
 */
package checkin

import checkin.EventCheckInViewModel.CheckInViewModelFactory
import dagger.internal.Factory
import javax.inject.Provider

class EventCheckInFragmentFactory(
    private val componentProvider: Provider<CheckInViewModelFactory>,
) : Factory<EventCheckInFragment> {
    override fun get(): EventCheckInFragment {
        return EventCheckInFragment(componentProvider.get())
    }
}
