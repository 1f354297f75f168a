package app.filters

import app.preferences.PreferenceStore

/** The value stored under [key] read as [T], or null when the key is absent, as the filter options' delegates read it. */
inline fun <reified T : Any> PreferenceStore.get(key: String): T? = T::class.java.cast(getValue(T::class.java, key))

/** Stores [value] under [key], as the filter options' delegates write it. */
fun PreferenceStore.put(value: Any?, key: String) = putValue(value, key)
