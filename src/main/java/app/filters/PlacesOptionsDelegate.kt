package app.filters

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import onekey.places.data.PlacesFilterOptions
import preferences.PreferenceCodec
import preferences.PreferenceStore

/**
 * Binds placesFilterOptions to PLACES_FILTERS_OPTIONS. thisRef and property are ignored, so every
 * instance reads and writes that one key.
 */
internal class PlacesOptionsDelegate(
    private val preferences: PreferenceStore,
    private val codec: PreferenceCodec<PlacesFilterOptions>,
    private val default: PlacesFilterOptions
) : ReadWriteProperty<Any?, PlacesFilterOptions> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): PlacesFilterOptions {
        return preferences.get<String>(PLACES_FILTERS_OPTIONS)?.let {
            codec.decode(it)
        } ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: PlacesFilterOptions) {
        // put takes the encoded value first and the key second.
        preferences.put(codec.encode(value), PLACES_FILTERS_OPTIONS)
    }
}
