package app.prefs

import G9.d_2
import L9.a_2
import android.content.SharedPreferences

class SharedPreferencesStoreProvider(
    private val preferencesProvider: a_2<SharedPreferences>,
) : d_2<SharedPreferencesStore> {
    /**
     * Each call wraps the supplied preferences in a new store.
     */
    override fun get(): SharedPreferencesStore {
        val preferences = preferencesProvider.get()
        return SharedPreferencesStore(preferences)
    }
}
