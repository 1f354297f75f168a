/*
 * Dagger factory that opens the app's preferences file. Each get() takes the Application from the
 * injected application factory and asks it for the same fixed-name file in MODE_PRIVATE, so every
 * caller shares one store.
 */
package app.preferences

import dagger.internal.Factory
import javax.inject.Provider
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationFactory

class SharedPreferencesProvider(applicationFactory: ApplicationModule_ProvideApplicationFactory) :
    Factory<SharedPreferences> {
    /**
     * The generated application factory is stored under its Provider<Application> type, which this
     * assignment requires it to implement.
     */
    private val applicationProvider: Provider<Application> = applicationFactory

    override fun get(): SharedPreferences {
        return applicationProvider.get().getSharedPreferences(
            "com.example.app.data.persistence.preferences",
            Context.MODE_PRIVATE
        )
    }
}
