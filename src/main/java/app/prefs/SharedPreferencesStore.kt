/*
 * Adapts Android SharedPreferences to the PreferenceStore interface, covering typed writes and
 * reads by key, removals, and change listeners. putValue picks the typed editor call from the
 * value's runtime type and treats null as removing the key. getValue picks the getter from a
 * requested class and returns null for an absent key. Each listener is wrapped in an adapter kept
 * in a concurrent map, so the same adapter can be unregistered later.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.preferences.ChangeListener
import app.preferences.PreferenceStore
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class SharedPreferencesStore(private val preferences: SharedPreferences) : PreferenceStore {

    /**
     * Holding each adapter here keeps it strongly referenced while registered, because
     * SharedPreferences keeps its change listeners only weakly.
     */
    private val listeners = ConcurrentHashMap<PreferenceStore.Listener, SharedPreferences.OnSharedPreferenceChangeListener>()

    override val hasDeviceId: Boolean
        get() = preferences.contains("device_id")

    override fun addListener(listener: ChangeListener) {
        // getOrPut reuses the adapter for a listener that is added twice, so a second add
        // registers the same object rather than a new one.
        val adapter = listeners.getOrPut(listener) { SharedPreferencesChangeAdapter(listener) }
        preferences.registerOnSharedPreferenceChangeListener(adapter)
    }

    override fun putValue(value: Any?, key: String) {
        value?.let {
            when (it) {
                is Float -> preferences.edit {
                    putFloat(key, it)
                }
                is String -> preferences.edit {
                    putString(key, it)
                }
                is Int -> preferences.edit {
                    putInt(key, it)
                }
                is Boolean -> preferences.edit {
                    putBoolean(key, it)
                }
                is Long -> preferences.edit {
                    putLong(key, it)
                }
                is Set<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val set = it as? Set<String>
                    preferences.edit {
                        putStringSet(key, set)
                    }
                }
                else -> throw UnsupportedOperationException("type ${it::class.java.canonicalName} cannot be stored in SharedPreferences")
            }
            // Returning here means the removal below runs only when the value is null.
            return
        }

        preferences.edit {
            remove(key)
        }
    }

    override fun removeAll(keys: List<String>) {
        // Each key gets its own edit and apply rather than one batch.
        keys.forEach {
            remove(it)
        }
    }

    override fun removeListener(listener: PreferenceStore.Listener) {
        val changeListener = listeners.remove(listener)
        if (changeListener != null) {
            // The map entry is removed, so adding the listener again creates a new adapter.
            preferences.unregisterOnSharedPreferenceChangeListener(changeListener)
        }
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun getValue(c: Class<*>?, key: String): Any? {
        // The contains check runs first, so the defaults passed to the getters below are not what
        // a caller sees for a missing key.
        return if (!preferences.contains(key))
            null
        else when (c) {
            Int::class.javaObjectType, Int::class.javaPrimitiveType -> preferences.getInt(key, 0)
            Long::class.javaObjectType, Long::class.javaPrimitiveType -> preferences.getLong(key, 0)
            String::class.java, null -> preferences.getString(key, "")
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> preferences.getBoolean(
                key,
                false
            )
            Float::class.javaObjectType, Float::class.javaPrimitiveType -> preferences.getFloat(key, 0.0f)
            // The when matches by class equality, so HashSet::class.java does not match
            // Set::class.java and falls through to the exception.
            Set::class.java -> preferences.getStringSet(key, HashSet())
            else -> throw UnsupportedOperationException("type ${c?.canonicalName} cannot be stored in SharedPreferences")
        }
    }
}
