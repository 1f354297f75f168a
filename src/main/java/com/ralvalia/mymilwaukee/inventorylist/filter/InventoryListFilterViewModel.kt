/*
 * Connects the shared inventory filter view model to the inventory slot of FilterOptionsStore.
 * Every dependency is forwarded unchanged to BaseInventoryListFilterViewModel, and this class
 * supplies only the load and save hooks. Instances come through the nested Source, whose create
 * returns the factory that a ViewModelProvider uses to build this view model.
 */
package com.ralvalia.mymilwaukee.inventorylist.filter

import Cs.ViewModelFactoryBase
import coroutines.CoroutineScope2
import Kh.CategoryRepository
import Lc.FirebaseLogger
import Gi.DivisionRepository
import Ip.InventoryItemDao
import Yj.ItemStatusRepository
import app.manufacturer.ManufacturerRepository
import So.PlacesRepository
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import nk.KitRepository
import onekey.data.InventoryFilterOptions
import yi.DateProvider
import app.filters.FilterOptionsStore
import person.model.PersonRepository

/**
 * Only navigation is kept as a property here, where it overrides the base member. The other
 * thirteen arguments go to the base constructor by position, so their order must match that
 * constructor's parameters.
 */
class InventoryListFilterViewModel(coroutineScope: CoroutineScope2,
                                   override val navigation: InventoryListFilterNavigation,
                                   places: PlacesRepository,
                                   persons: PersonRepository,
                                   manufacturers: ManufacturerRepository,
                                   categories: CategoryRepository,
                                   divisions: DivisionRepository,
                                   itemStatuses: ItemStatusRepository,
                                   inventoryItems: InventoryItemDao,
                                   filterOptions: FilterOptionsStore,
                                   firebase: FirebaseLogger,
                                   resourceProvider: ResourceProvider,
                                   dateProvider: DateProvider,
                                   kits: KitRepository
) : BaseInventoryListFilterViewModel(
    coroutineScope,
    places, persons, manufacturers, categories, divisions, itemStatuses,
    inventoryItems, filterOptions, firebase, resourceProvider, dateProvider, kits
) {

    /**
     * Load reads currentInventoryFilters while save writes inventoryFilters, so the two use
     * different store properties. filterOptions here is the inherited member, because the
     * constructor parameter of that name is not a property.
     */
    override fun loadFilterOptions(): InventoryFilterOptions {
        return filterOptions.currentInventoryFilters
    }

    override fun saveFilterOptions(options: InventoryFilterOptions) {
        filterOptions.inventoryFilters = options
    }

    /**
     * The dependency graph implements this. create yields a ViewModelProvider.Factory that builds
     * InventoryListFilterViewModel.
     */
    interface Source : ViewModelFactoryBase<InventoryListFilterViewModel> {
        fun create(): ViewModelProvider.Factory
    }

}
