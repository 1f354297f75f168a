/*
 * Dagger factory that builds a new AlertsScreen on every get call, fetching the view model factory
 * from the provider at that moment.
 */
package evnorel.alerts

import dagger.internal.Factory
import javax.inject.Provider

class AlertsScreenProvider(
    private val factory: Provider<AlertsViewModel.Factory>
) : Factory<AlertsScreen> {

    override fun get(): AlertsScreen {
        return AlertsScreen(factory.get())
    }
}
