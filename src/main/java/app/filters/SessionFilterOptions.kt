package app.filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import onekey.data.InventoryFilterOptions
import onekey.kits.data.KitFilterOptions
import onekey.people.data.PeopleFilterOptions
import onekey.places.data.PlacesFilterOptions

/**
 * The filter options for the app's run, in place of FilterOptionsStore2 (pending/), which keeps them
 * in the preferences through delegates that no file holds.
 */
class SessionFilterOptions : FilterOptionsStore {
    private val inventory = MutableStateFlow(InventoryFilterOptions())
    private val people = MutableStateFlow(PeopleFilterOptions())
    private val places = MutableStateFlow(PlacesFilterOptions())
    private val kits = MutableStateFlow(KitFilterOptions())

    override fun observeInventoryFilters(): Flow<InventoryFilterOptions> = inventory

    override fun updateInventoryFilters(options: InventoryFilterOptions) {
        inventory.value = options
    }

    override var inventoryFilters: InventoryFilterOptions
        get() = inventory.value
        set(value) = updateInventoryFilters(value)

    override val currentInventoryFilters: InventoryFilterOptions get() = inventory.value

    override fun observePeopleFilters(): Flow<PeopleFilterOptions> = people

    override fun observePlacesFilters(): Flow<PlacesFilterOptions> = places

    override fun observeKitFilters(): Flow<KitFilterOptions> = kits

    override var peopleFilters: PeopleFilterOptions
        get() = people.value
        set(value) { people.value = value }

    override var placesFilters: PlacesFilterOptions
        get() = places.value
        set(value) { places.value = value }

    override var kitFilters: KitFilterOptions
        get() = kits.value
        set(value) { kits.value = value }

    override fun observeInventoryFilterUpdates(): Flow<InventoryFilterOptions> = inventory
}
