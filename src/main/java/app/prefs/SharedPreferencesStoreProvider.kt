/*
 * Factory that asks the injected provider for SharedPreferences on each get and wraps them in a
 * new SharedPreferencesStore.
 */
package app.prefs

import dagger.internal.Factory
import javax.inject.Provider
import android.content.SharedPreferences

class SharedPreferencesStoreProvider(
    private val preferencesProvider: Provider<SharedPreferences>,
) : Factory<SharedPreferencesStore> {
    override fun get(): SharedPreferencesStore {
        val preferences = preferencesProvider.get()
        return SharedPreferencesStore(preferences)
    }
}
