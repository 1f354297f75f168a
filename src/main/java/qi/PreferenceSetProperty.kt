package qi

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A set of strings stored under a fixed key; a key that was never written reads as an empty set.
 */
class PreferenceSetProperty<T : Set<String>?>(private val store: PreferenceStore, private val key: String) :
    ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        (store.getValue(Set::class.java, key) ?: emptySet<String>()) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = store.putValue(value, key)
}
