package onekey.configuration.provider

import dagger.internal.Factory
import L9.a_2
import app.core.AppVersion
import app.core.ErrorMessages
import app.core.OsVersionInfo

class UserAgentProviderFactory(
    private val appInfoProvider: a_2<AppVersion>,
    private val deviceInfoProvider: a_2<OsVersionInfo>,
    private val settingsProvider: a_2<ErrorMessages>
) : Factory<UserAgentProvider> {
    /**
     * Each get() builds a new UserAgentProvider from the values its providers return at that
     * moment.
     */
    override fun get() = UserAgentProvider(
        appInfoProvider.get(),
        deviceInfoProvider.get(),
        settingsProvider.get()
    )
}
