package app.preferences

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A setting under [key] that reads as null until it is set. */
class PreferenceNullableBooleanProperty(private val store: PreferenceStore, private val key: String) : ReadOnlyProperty<Any?, Boolean?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? =
        store.getValue(Boolean::class.javaObjectType, key) as Boolean?
}

/** A setting under [key] that reads as null until it is set. */
class PreferenceNullableIntProperty(private val store: PreferenceStore, private val key: String) : ReadOnlyProperty<Any?, Int?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int? =
        store.getValue(Int::class.javaObjectType, key) as Int?
}
