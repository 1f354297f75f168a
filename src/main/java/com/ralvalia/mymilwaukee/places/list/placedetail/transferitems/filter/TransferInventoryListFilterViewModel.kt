/*
 * Defines the view model behind the transfer inventory filter dialog. It forwards every dependency
 * to BaseInventoryListFilterViewModel unchanged and overrides only how filter options are loaded
 * and saved, pointing both at the store's inventory filter slot. The nested Source is the injected
 * type that the dialog fragment calls to get a ViewModelProvider.Factory, which the fragment's
 * lazy then uses to build this view model on first access.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter

import viewmodel.ViewModelFactoryBase
import kotlinx.coroutines.CoroutineScope
import categories.CategoryRepository
import analytics.FirebaseLogger
import app.data.itemstatus.ItemStatusRepository
import androidx.lifecycle.ViewModelProvider
import places.PlacesRepository
import app.manufacturer.ManufacturerRepository
import app.divisions.data.DivisionRepository
import app.filters.FilterOptionsStore
import com.ralvalia.mymilwaukee.inventorylist.filter.BaseInventoryListFilterViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kits.KitRepository
import onekey.data.InventoryFilterOptions
import onekey.inventory.dao.InventoryItemDao
import person.model.PersonRepository
import time.DateProvider

/**
 * Navigation is the only parameter kept as a property here; all the others are passed to the base
 * constructor by name.
 */
class TransferInventoryListFilterViewModel(
    coroutineScope: CoroutineScope,
    override val navigation: TransferInventoryListFilterNavigation,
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
    coroutineScope = coroutineScope,
    places = places,
    persons = persons,
    manufacturers = manufacturers,
    categories = categories,
    divisions = divisions,
    itemStatuses = itemStatuses,
    inventoryItems = inventoryItems,
    filterOptions = filterOptions,
    firebase = firebase,
    resourceProvider = resourceProvider,
    dateProvider = dateProvider,
    kits = kits
){

    /**
     * Reads the inventory filter set from the store, so this screen shares its stored filters with
     * any other reader of inventoryFilters.
     */
    override fun loadFilterOptions(): InventoryFilterOptions  = filterOptions.inventoryFilters

    /**
     * Writes into the same inventory filter slot. Changes saved here show up wherever
     * inventoryFilters is read.
     */
    override fun saveFilterOptions(options: InventoryFilterOptions) = filterOptions.updateInventoryFilters(options)


    interface Source : ViewModelFactoryBase<TransferInventoryListFilterViewModel> {
        // Returns the factory that creates this view model; the dialog fragment calls it inside
        // its lazy, so it runs only when the view model is first needed for the fragment's store.
        fun create(): ViewModelProvider.Factory
    }
}
