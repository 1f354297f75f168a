package app.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Base of the stores kept in a PreferenceStore: typed properties under fixed keys, and the
 * store's scope for the work that they start.
 */
abstract class PreferenceStoreBase(
    protected val preferenceStore: PreferenceStore,
    coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope {

    protected fun booleanPreference(key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
        preference(key, defaultValue, Boolean::class.javaObjectType)

    /** The same as [booleanPreference], under the name that the flag stores call it. */
    protected fun booleanProperty(key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
        booleanPreference(key, defaultValue)

    /** A flag read from the store at each use, not when the store is made. */
    protected fun lazyBoolean(key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
        booleanPreference(key, defaultValue)

    /** [preferenceStore] under the name that the feature toggles use. */
    protected val store: PreferenceStore get() = preferenceStore

    protected fun intPreference(defaultValue: Int, key: String): ReadWriteProperty<Any?, Int> =
        preference(key, defaultValue, Int::class.javaObjectType)

    protected fun booleanPref(key: String, defaultValue: Boolean) = booleanPreference(key, defaultValue)

    protected fun intPref(defaultValue: Int, key: String) = intPreference(defaultValue, key)

    /** The stored value under [key] read as [type], or null when the key is absent. */
    protected fun <T : Any> get(type: Class<T>, key: String): T? = type.cast(preferenceStore.getValue(type, key))

    /** [preferenceStore] under the name that the filter options' store uses. */
    protected val preferences: PreferenceStore get() = preferenceStore

    /** The stored value under [key] read as [T], or null when the key is absent. */
    protected inline fun <reified T : Any> get(key: String): T? = T::class.java.cast(preferences.getValue(T::class.java, key))

    /** [asFlow] under the name that the filter options' store uses. */
    protected fun <T> observeKeys(vararg keys: String, read: () -> T): Flow<T> = asFlow(arrayOf(*keys), read)

    /** [read]'s value now and after each change of one of [keys]. */
    protected fun <T> asFlow(keys: Array<String>, read: () -> T): Flow<T> = callbackFlow {
        val listener = PreferenceStore.Listener { key -> if (key in keys) trySend(read()) }
        preferenceStore.addListener(listener)
        trySend(read())
        awaitClose { preferenceStore.removeListener(listener) }
    }

    /** Removes the store's own settings, so that they read as their defaults again. */
    open fun clear() {}

    private fun <T : Any> preference(key: String, defaultValue: T, type: Class<T>) = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            type.cast(preferenceStore.getValue(type, key)) ?: defaultValue

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = preferenceStore.putValue(value, key)
    }
}
