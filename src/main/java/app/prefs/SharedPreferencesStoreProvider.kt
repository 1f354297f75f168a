package app.prefs

import dagger.internal.Factory
import L9.a_2
import android.content.SharedPreferences

class SharedPreferencesStoreProvider(
    private val preferencesProvider: a_2<SharedPreferences>,
) : Factory<SharedPreferencesStore> {
    /**
     * Each call wraps the supplied preferences in a new store.
     */
    override fun get(): SharedPreferencesStore {
        val preferences = preferencesProvider.get()
        return SharedPreferencesStore(preferences)
    }
}
