package app.prefs

import android.content.SharedPreferences
import app.preferences.PreferenceStore

/**
 * Hands each changed key of the SharedPreferences on to a store listener; a cleared file (null
 * key) is not handed on.
 */
class SharedPreferencesChangeAdapter(private val listener: PreferenceStore.Listener) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        key?.let(listener::onPreferenceChanged)
    }
}
