package qi

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Long setting stored under the name of the property that it backs.
 */
class LongPreferenceProperty(private val store: PreferenceStore, private val defaultValue: Long) :
    ReadWriteProperty<Any?, Long> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        store.getValue(Long::class.javaObjectType, property.name) as Long? ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) = store.putValue(value, property.name)
}

/**
 * An Int setting under a fixed key; null while nothing is stored, and storing null removes it.
 */
class NullableIntPreferenceProperty(private val store: PreferenceStore, private val key: String) :
    ReadWriteProperty<Any?, Int?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int? =
        store.getValue(Int::class.javaObjectType, key) as Int?

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) = store.putValue(value, key)
}
