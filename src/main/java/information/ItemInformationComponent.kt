/*
 * Turns the selected item into the item information state. Each new item, or null, from
 * selectedItem is mapped to an ItemInformationState and held as a StateFlow on the given scope.
 * The description falls back to the item's name, and tracking counts as on whenever the item's
 * tick is set. Effects go out through the event bus passed in.
 */
package information

import analytics.FirebaseLogger
import app.bluetooth.BluetoothDependencies
import app.devicedetail.ItemDetailEventBus
import app.devicedetail.ProductInfo
import cellular.CellularService
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import devices.TrackedDevice
import items.ItemDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mutabledata.MutableData
import mutabledata.MutableDataSync
import onekey.data.primitive.Mpbid
import scopes.AppCoroutineScope

/**
 * The item's information on the item detail: its model, description and serial number
 * ([ItemInformationState.product]) and whether a tracker follows it, from the selected item.
 */
@Suppress("UNUSED_PARAMETER")
class ItemInformationComponent(
    items: Flow<Map<Mpbid, TrackedDevice>>,
    scope: AppCoroutineScope,
    resources: ResourceProvider,
    selectedItem: StateFlow<ItemDetail?>,
    logger: FirebaseLogger,
    bluetoothDependencies: BluetoothDependencies,
    cellularService: CellularService,
    mutableData: MutableData,
    mutableDataSync: MutableDataSync,
    eventBus: ItemDetailEventBus,
    val navigation: ItemDetailRewriteNavigation,
    refreshItem: (showPendingDialog: Boolean) -> Job,
) {
    val effects: ItemDetailEventBus = eventBus

    /**
     * SharingStarted.Eagerly starts collecting on scope at once, so the value stays current before
     * anyone collects. Until an item arrives, and whenever the selection turns null, the state
     * reads as initialState. For example, an item whose description is null and whose name is
     * "Drill" shows "Drill".
     */
    val state: StateFlow<ItemInformationState> = selectedItem.map { item ->
        if (item == null) initialState
        else ItemInformationState(
            ProductInfo(
                modelNumber = item.productNumber,
                description = item.description ?: item.name,
                serialNumber = item.serialNumber,
            ),
            isTrackingEnabled = item.tick != null,
        )
    }.stateIn(scope, SharingStarted.Eagerly, initialState)

    companion object {
        // No product and tracking off: the state before any item is selected.
        val initialState = ItemInformationState(null, false)
    }
}

/** The item's [product] information, null until the item is loaded, and whether a tracker follows it. */
data class ItemInformationState(val product: ProductInfo?, val isTrackingEnabled: Boolean)
