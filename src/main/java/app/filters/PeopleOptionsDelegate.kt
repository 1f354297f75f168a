package app.filters

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import onekey.people.data.PeopleFilterOptions
import preferences.PreferenceCodec
import preferences.PreferenceStore

/**
 * Binds peopleFilterOptions to PEOPLE_FILTERS_OPTIONS. thisRef and property are ignored, so every
 * instance reads and writes that one key.
 */
internal class PeopleOptionsDelegate(
    private val preferences: PreferenceStore,
    private val codec: PreferenceCodec<PeopleFilterOptions>,
    private val default: PeopleFilterOptions
) : ReadWriteProperty<Any?, PeopleFilterOptions> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): PeopleFilterOptions {
        return preferences.get<String>(PEOPLE_FILTERS_OPTIONS)?.let {
            codec.decode(it)
        } ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: PeopleFilterOptions) {
        // put takes the encoded value first and the key second.
        preferences.put(codec.encode(value), PEOPLE_FILTERS_OPTIONS)
    }
}
