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

    /** [getValue] as the given type, under the name that the certificates' delegates call. */
    @Suppress("UNCHECKED_CAST")
    fun <T> read(c: Class<T>, key: String): T? = getValue(c, key) as T?

    /** [putValue] under the name that the certificates' delegates call. */
    fun write(value: Any?, key: String) = putValue(value, key)

    fun remove(key: String)

    fun removeAll(keys: List<String>)

    fun interface Listener {
        fun onPreferenceChanged(key: String)
    }
}

typealias ChangeListener = PreferenceStore.Listener
