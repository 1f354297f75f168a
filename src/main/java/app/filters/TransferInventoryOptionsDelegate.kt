package app.filters

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import onekey.data.InventoryFilterOptions
import preferences.PreferenceCodec
import preferences.PreferenceStore

/**
 * Binds transferInventoryFilterOptions to TRANSFER_INVENTORY_FILTERS_OPTIONS. thisRef and property
 * are ignored, so every instance reads and writes that one key.
 */
internal class TransferInventoryOptionsDelegate(
    private val preferences: PreferenceStore,
    private val codec: PreferenceCodec<InventoryFilterOptions>,
    private val default: InventoryFilterOptions
) : ReadWriteProperty<Any?, InventoryFilterOptions> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): InventoryFilterOptions {
        return preferences.get<String>(TRANSFER_INVENTORY_FILTERS_OPTIONS)?.let {
            codec.decode(it)
        } ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: InventoryFilterOptions) {
        // put takes the encoded value first and the key second.
        preferences.put(codec.encode(value), TRANSFER_INVENTORY_FILTERS_OPTIONS)
    }
}
