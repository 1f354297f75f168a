package app.navigation3

import android.content.Context
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import slider.Factory
import inject.Provider

class AppSettingsFactory(
    contextFactory: ApplicationModule_ProvideApplicationContextFactory
) : Factory<AppSettingsNavigation> {
    /**
     * A context is fetched from the provider on every get(), one for each navigation built.
     */
    val contextProvider: Provider<Context> = contextFactory

    override fun get(): AppSettingsNavigation {
        return AppSettingsNavigation(
            contextProvider.get()
        )
    }

    /** Opens the app's page in the system settings, through a navigation built for it. */
    fun getAppSettings() = get().appSettings
}
