package app.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import coroutines.ToolCoroutineScope
import kotlinx.coroutines.flow.Flow
import logging.Logger2
import onekey.data.InventoryFilterOptions
import onekey.kits.data.KitFilterOptions
import onekey.people.data.PeopleFilterOptions
import onekey.places.data.PlacesFilterOptions
import preferences.PreferenceCodec
import preferences.PreferenceStore
import preferences.PreferenceStoreBase
import java.io.EOFException

/**
 * Each key holds one options object as a JSON string. The delegates write these keys and clear()
 * removes them, so a new key must be added in both places.
 */
internal const val INVENTORY_FILTERS_OPTIONS = "inventory filter options"
internal const val TRANSFER_INVENTORY_FILTERS_OPTIONS = "transfer inventory filter options"
internal const val PLACES_FILTERS_OPTIONS = "places filter options"
internal const val PEOPLE_FILTERS_OPTIONS = "people filter options"
internal const val KIT_FILTERS_OPTIONS = "kit filter options"

class FilterOptionsStore2(
    store: PreferenceStore,
    private val dataSource: Moshi,
    scope: ToolCoroutineScope
) : PreferenceStoreBase(store, scope), FilterOptionsStore {

    /**
     * Each adapter is built on first use. This one serves both the inventory key and the transfer
     * inventory key.
     */
    private val inventoryAdapter by lazy {
        dataSource.adapter(InventoryFilterOptions::class.java)
    }

    private val placesAdapter by lazy {
        dataSource.adapter(PlacesFilterOptions::class.java)
    }

    private val peopleAdapter by lazy {
        dataSource.adapter(PeopleFilterOptions::class.java)
    }

    private val kitAdapter by lazy {
        dataSource.adapter(KitFilterOptions::class.java)
    }

    /**
     * The delegate uses default only when the key is absent. A stored value that is truncated or
     * has the wrong shape becomes fresh options through decode, so reads do not throw in those two
     * cases.
     */
    override var inventoryFilterOptions by InventoryOptionsDelegate(
        preferences = store,
        codec = PreferenceCodec(
            encode = { options ->
                inventoryAdapter.toJson(options)
            },
            decode = { encoded ->
                try {
                    // fromJson returns null for a JSON null literal, which also maps to empty
                    // options.
                    inventoryAdapter.fromJson(encoded) ?: InventoryFilterOptions()
                } catch (e: EOFException) {
                    // 6 is the error priority
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    InventoryFilterOptions()
                } catch (e: JsonDataException) {
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    InventoryFilterOptions()
                }
            }
        ),
        default = InventoryFilterOptions()
    )

    /**
     * This uses the same adapter and fallbacks as inventoryFilterOptions, but the delegate stores
     * under the transfer key, so the two selections stay separate.
     */
    override var transferInventoryFilterOptions by TransferInventoryOptionsDelegate(
        preferences = store,
        codec = PreferenceCodec(
            encode = { options ->
                inventoryAdapter.toJson(options)
            },
            decode = { encoded ->
                try {
                    inventoryAdapter.fromJson(encoded) ?: InventoryFilterOptions()
                } catch (e: EOFException) {
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    InventoryFilterOptions()
                } catch (e: JsonDataException) {
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    InventoryFilterOptions()
                }
            }
        ),
        default = InventoryFilterOptions()
    )

    /**
     * A stored value that is absent, null, truncated or the wrong shape reads as empty
     * PlacesFilterOptions.
     */
    override var placesFilterOptions by PlacesOptionsDelegate(
        preferences = store,
        codec = PreferenceCodec(
            encode = { options ->
                placesAdapter.toJson(options)
            },
            decode = { encoded ->
                try {
                    placesAdapter.fromJson(encoded) ?: PlacesFilterOptions()
                } catch (e: EOFException) {
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    PlacesFilterOptions()
                } catch (e: JsonDataException) {
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    PlacesFilterOptions()
                }
            }
        ),
        default = PlacesFilterOptions()
    )

    override var peopleFilterOptions by PeopleOptionsDelegate(
        preferences = store,
        codec = PreferenceCodec(
            encode = { options ->
                peopleAdapter.toJson(options)
            },
            decode = { encoded ->
                try {
                    peopleAdapter.fromJson(encoded) ?: PeopleFilterOptions()
                } catch (e: EOFException) {
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    PeopleFilterOptions()
                } catch (e: JsonDataException) {
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    PeopleFilterOptions()
                }
            }
        ),
        default = PeopleFilterOptions()
    )

    override var kitFilterOptions by KitOptionsDelegate(
        preferences = store,
        codec = PreferenceCodec(
            encode = { options ->
                kitAdapter.toJson(options)
            },
            decode = { encoded ->
                try {
                    kitAdapter.fromJson(encoded) ?: KitFilterOptions()
                } catch (e: EOFException) {
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    KitFilterOptions()
                } catch (e: JsonDataException) {
                    if (Logger2.isLoggable(6, null)) {
                        Logger2.log(6, "", e)
                    }
                    KitFilterOptions()
                }
            }
        ),
        default = KitFilterOptions()
    )

    /**
     * Removes every key the delegates write, so each property afterwards reads as its default
     * options.
     */
    override fun clear() {
        preferences.remove(INVENTORY_FILTERS_OPTIONS)
        preferences.remove(TRANSFER_INVENTORY_FILTERS_OPTIONS)
        preferences.remove(PLACES_FILTERS_OPTIONS)
        preferences.remove(PEOPLE_FILTERS_OPTIONS)
        preferences.remove(KIT_FILTERS_OPTIONS)
    }

    override fun observeInventoryFilters(): Flow<InventoryFilterOptions> {
        return observeKeys(
            TRANSFER_INVENTORY_FILTERS_OPTIONS
        ) {
            get<String>(TRANSFER_INVENTORY_FILTERS_OPTIONS)?.let { decodeOrDefault(inventoryAdapter, it, InventoryFilterOptions()) } ?: InventoryFilterOptions()
        }
    }

    override fun observeInventoryFilterUpdates(): Flow<InventoryFilterOptions> {
        return observeKeys(
            INVENTORY_FILTERS_OPTIONS
        ) {
            get<String>(INVENTORY_FILTERS_OPTIONS)?.let { decodeOrDefault(inventoryAdapter, it, InventoryFilterOptions()) } ?: InventoryFilterOptions()
        }
    }

    /**
     * The lambda reads the key each time it runs, and an absent key gives empty
     * PlacesFilterOptions.
     */
    override fun observePlacesFilters(): Flow<PlacesFilterOptions> {
        return observeKeys(
            PLACES_FILTERS_OPTIONS
        ) {
            get<String>(PLACES_FILTERS_OPTIONS)?.let { decodeOrDefault(placesAdapter, it, PlacesFilterOptions()) } ?: PlacesFilterOptions()
        }
    }

    override fun observePeopleFilters(): Flow<PeopleFilterOptions> {
        return observeKeys(
            PEOPLE_FILTERS_OPTIONS
        ) {
            get<String>(PEOPLE_FILTERS_OPTIONS)?.let { decodeOrDefault(peopleAdapter, it, PeopleFilterOptions()) } ?: PeopleFilterOptions()
        }
    }

    override fun observeKitFilters(): Flow<KitFilterOptions> {
        return observeKeys(
            KIT_FILTERS_OPTIONS
        ) {
            get<String>(KIT_FILTERS_OPTIONS)?.let { decodeOrDefault(kitAdapter, it, KitFilterOptions()) } ?: KitFilterOptions()
        }
    }

    private fun <T> decodeOrDefault(adapter: JsonAdapter<T>, encoded: String, default: T): T {
        return try {
            adapter.fromJson(encoded) ?: default
        } catch (e: EOFException) {
            if (Logger2.isLoggable(6, null)) {
                Logger2.log(6, "", e)
            }
            default
        } catch (e: JsonDataException) {
            if (Logger2.isLoggable(6, null)) {
                Logger2.log(6, "", e)
            }
            default
        }
    }
}
