/*
 * Dagger factory for VelreTraScreen. Each get call asks each provider once, passing the settings
 * store and the results object in that order.
 */
package velreTra

import app.results.Results
import app.settings.AppSettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import onekey.addflow.velreTra.VelreTraScreen

class VelreTraFactory(
    val repositoryProvider: Provider<AppSettingsStore>,
    val dispatcherProvider: Provider<Results>,
) : Factory<VelreTraScreen> {
    override fun get(): VelreTraScreen = VelreTraScreen(
        repositoryProvider.get(),
        dispatcherProvider.get(),
    )
}
