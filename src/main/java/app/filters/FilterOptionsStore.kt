package app.filters

import kotlinx.coroutines.flow.Flow
import onekey.data.InventoryFilterOptions
import onekey.kits.data.KitFilterOptions
import onekey.people.data.PeopleFilterOptions
import onekey.places.data.PlacesFilterOptions

/**
 * Filter options for inventory, people, places and kits; each kind can be read or set directly and
 * observed as a Flow.
 */
interface FilterOptionsStore {
    fun observeInventoryFilters(): Flow<InventoryFilterOptions>

    fun updateInventoryFilters(options: InventoryFilterOptions)

    var inventoryFilters: InventoryFilterOptions

    val currentInventoryFilters: InventoryFilterOptions

    fun observePeopleFilters(): Flow<PeopleFilterOptions>

    fun observePlacesFilters(): Flow<PlacesFilterOptions>
    fun observeKitFilters(): Flow<KitFilterOptions>

    var peopleFilters: PeopleFilterOptions

    var placesFilters: PlacesFilterOptions

    var kitFilters: KitFilterOptions

    fun observeInventoryFilterUpdates(): Flow<InventoryFilterOptions>
}
