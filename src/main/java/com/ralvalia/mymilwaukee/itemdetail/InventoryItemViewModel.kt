package com.ralvalia.mymilwaukee.itemdetail

import app.core.NetworkMonitor
import app.inventory.dao.InventoryItemDetails
import app.uploads.UploadsRepository
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import device.monitor.LocationTracker
import effects.ViewEffect
import devices.Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import nearby.NearbyCache
import notes.InventoryItemNotesRepository
import onekey.inventory.dao.InventoryItemDao
import time.DateProvider
import toolinfo.ToolInfoCache

/**
 * A screen of one inventory item (the item of [params]): while its screen collects [inventoryItemFlow], [inventoryItem]
 * follows the item in the inventory, and each change calls [onInventoryItemUpdated]; once the item is loaded,
 * [nearbyDevice] follows the item's tool among the devices seen nearby. Without params it follows none.
 */
abstract class InventoryItemViewModel<S : BaseViewModel.ViewState>(
    coroutineScope: CoroutineScope,
    private val nearbyCache: NearbyCache,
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

    /** The item's tool while it is seen nearby (by the item's mpbid), else null. */
    var nearbyDevice: Device? = null

    val inventoryItemFlow: Flow<InventoryItemDetails> by lazy {
        val itemId = params?.inventoryItemId ?: return@lazy emptyFlow()
        val itemCollector = InventoryItemFlowCollector(this)
        val devicesCollector = KnownDevicesFlowCollector(this)
        channelFlow {
            var devices: Job? = null
            inventoryItems.observeItem(itemId).collect {
                itemCollector(it)
                onInventoryItemUpdated()
                send(it)
                // The devices are matched from the first item on (the collectors find no mpbid before it).
                if (devices == null) devices = launch { nearbyCache.nearbyItems.collect { devicesCollector(it) } }
            }
            devices?.cancel()
        }
    }

    abstract fun onInventoryItemUpdated()

    /** Called when the item's tool is found nearby; the app's screens show nothing of it. */
    open fun refreshNearbyDeviceState() = Unit

    /** Called on each change of the devices nearby while the item has an mpbid; the app's screens show nothing of it. */
    open fun onDeviceUpdate() = Unit

    /** [sendViewEffect], under the name that the edit screen calls. */
    fun viewEffect(effect: ViewEffect) = sendViewEffect(effect)
}
