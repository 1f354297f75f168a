package app.preferences

/**
 * Typed key-value settings that survive restarts; a null value removes its key.
 */
interface PreferenceStore {
    val hasDeviceId: Boolean

    fun addListener(listener: ChangeListener)

    fun removeListener(listener: Listener)

    fun putValue(value: Any?, key: String)

    /**
     * The stored value read as the given type, or null when the key is absent.
     */
    fun getValue(c: Class<*>?, key: String): Any?

    fun remove(key: String)

    fun removeAll(keys: List<String>)

    fun interface Listener {
        fun onPreferenceChanged(key: String)
    }
}

typealias ChangeListener = PreferenceStore.Listener
