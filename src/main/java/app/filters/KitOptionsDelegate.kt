package app.filters

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import onekey.kits.data.KitFilterOptions
import preferences.PreferenceCodec
import preferences.PreferenceStore

/**
 * Binds kitFilterOptions to KIT_FILTERS_OPTIONS. thisRef and property are ignored, so every
 * instance reads and writes that one key.
 */
internal class KitOptionsDelegate(
    private val preferences: PreferenceStore,
    private val codec: PreferenceCodec<KitFilterOptions>,
    private val default: KitFilterOptions
) : ReadWriteProperty<Any?, KitFilterOptions> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): KitFilterOptions {
        return preferences.get<String>(KIT_FILTERS_OPTIONS)?.let {
            codec.decode(it)
        } ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: KitFilterOptions) {
        // put takes the encoded value first and the key second.
        preferences.put(codec.encode(value), KIT_FILTERS_OPTIONS)
    }
}
