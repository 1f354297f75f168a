package com.ralvalia.mymilwaukee.itemdetail

import app.core.NetworkMonitor
import app.inventory.dao.InventoryItemDetails
import app.uploads.UploadsRepository
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import device.monitor.LocationTracker
import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach
import nearby.NearbyCache
import notes.InventoryItemNotesRepository
import onekey.inventory.dao.InventoryItemDao
import time.DateProvider
import toolinfo.ToolInfoCache

/**
 * A screen of one inventory item (the item of [params]): while its screen collects [inventoryItemFlow], [inventoryItem]
 * follows the item in the inventory, and each change calls [onInventoryItemUpdated]. Without params it follows none.
 */
abstract class InventoryItemViewModel<S : BaseViewModel.ViewState>(
    coroutineScope: CoroutineScope,
    nearbyCache: NearbyCache,
    toolInfoCache: ToolInfoCache,
    network: NetworkMonitor,
    locationProvider: LocationTracker,
    dateProvider: DateProvider,
    params: InventoryItemViewModelParams?,
) : ActivityAwareViewModel<S>(coroutineScope) {

    abstract val navigation: InventoryItemNavigation
    abstract val inventoryItems: InventoryItemDao
    abstract val inventoryItemNotes: InventoryItemNotesRepository
    abstract val uploads: UploadsRepository

    var inventoryItem: InventoryItemDetails? = null

    val inventoryItemFlow: Flow<InventoryItemDetails> by lazy {
        val itemId = params?.inventoryItemId ?: return@lazy emptyFlow()
        inventoryItems.observeItem(itemId).onEach {
            inventoryItem = it
            onInventoryItemUpdated()
        }
    }

    abstract fun onInventoryItemUpdated()

    /** [sendViewEffect], under the name that the edit screen calls. */
    fun viewEffect(effect: ViewEffect) = sendViewEffect(effect)
}
