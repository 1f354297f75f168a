/*
 * Builds a new UserAgentProvider on every get call, drawing one value from each of the three
 * providers in constructor order, with no caching of its own.
 */
package onekey.configuration.provider

import dagger.internal.Factory
import javax.inject.Provider
import app.core.AppVersion
import app.core.ErrorMessages
import app.core.OsVersionInfo

class UserAgentProviderFactory(
    private val appInfoProvider: Provider<AppVersion>,
    private val deviceInfoProvider: Provider<OsVersionInfo>,
    private val settingsProvider: Provider<ErrorMessages>
) : Factory<UserAgentProvider> {
    override fun get() = UserAgentProvider(
        appInfoProvider.get(),
        deviceInfoProvider.get(),
        settingsProvider.get()
    )
}
