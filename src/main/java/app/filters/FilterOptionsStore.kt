/*
 * Declares a store for the filter settings of the inventory, transfer, places, people and kit
 * lists. Implementers supply five mutable option properties and the observe flows. Every default
 * member only reads or writes one of those properties, so each alias holds no state of its own.
 */
package app.filters

import kotlinx.coroutines.flow.Flow
import onekey.data.InventoryFilterOptions
import onekey.kits.data.KitFilterOptions
import onekey.people.data.PeopleFilterOptions
import onekey.places.data.PlacesFilterOptions

interface FilterOptionsStore {
    /**
     * Implementers supply this flow; the default members never emit to it themselves.
     */
    fun observeInventoryFilters(): Flow<InventoryFilterOptions>

    /** The inventory's options (the inventory list's and transfer list's filters). */
    var inventoryFilterOptions: InventoryFilterOptions

    /**
     * None of the inventory aliases below read or write this property.
     */
    var transferInventoryFilterOptions: InventoryFilterOptions

    var placesFilterOptions: PlacesFilterOptions

    var peopleFilterOptions: PeopleFilterOptions

    var kitFilterOptions: KitFilterOptions

    /** The next six name the inventory's options. */
    fun updateInventoryFilters(options: InventoryFilterOptions) {
        inventoryFilterOptions = options
    }

    var inventoryFilters: InventoryFilterOptions
        get() = inventoryFilterOptions
        set(value) { inventoryFilterOptions = value }

    val currentInventoryFilters: InventoryFilterOptions get() = inventoryFilterOptions

    fun filterOptions(): InventoryFilterOptions = inventoryFilterOptions

    fun currentFilterOptions(): InventoryFilterOptions = inventoryFilterOptions

    /**
     * Routes through updateInventoryFilters, so overriding that method changes this one too.
     */
    fun updateFilterOptions(options: InventoryFilterOptions) = updateInventoryFilters(options)

    fun observePeopleFilters(): Flow<PeopleFilterOptions>

    fun observePlacesFilters(): Flow<PlacesFilterOptions>
    fun observeKitFilters(): Flow<KitFilterOptions>

    /**
     * These three pass straight through to the abstract properties, like the inventory aliases.
     */
    var peopleFilters: PeopleFilterOptions
        get() = peopleFilterOptions
        set(value) { peopleFilterOptions = value }

    var placesFilters: PlacesFilterOptions
        get() = placesFilterOptions
        set(value) { placesFilterOptions = value }

    var kitFilters: KitFilterOptions
        get() = kitFilterOptions
        set(value) { kitFilterOptions = value }

    /**
     * Declared apart from observeInventoryFilters; the interface leaves how the two flows differ
     * to the implementation.
     */
    fun observeInventoryFilterUpdates(): Flow<InventoryFilterOptions>
}
