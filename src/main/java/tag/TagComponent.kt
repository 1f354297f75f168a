package tag

import api.ApiStatus
import app.devicedetail.CtaCloseCount
import app.devicedetail.ItemDetailEventBus
import app.featureflags.FeatureFlags
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import devices.TrackedDevice
import items.ItemDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.data.primitive.Mpbid
import onekey.inventory.dao.InventoryItemDao
import permissions.PermissionGuard
import rolepermissions.RolePermissions
import scopes.AppCoroutineScope
import time.TimeProvider

/**
 * The item's tracker on the item detail: [selectedDevice] is the device among [items] that carries
 * the item's tracker id; with [autoConnect] the screen opens that device's tool as soon as it shows.
 * The category and serial number reminders close for this screen.
 */
@Suppress("UNUSED_PARAMETER")
class TagComponent(
    val scope: AppCoroutineScope,
    items: Flow<Map<Mpbid, TrackedDevice>>,
    apiStatus: ApiStatus,
    permissionGuard: PermissionGuard,
    val rolePermissions: RolePermissions,
    val navigation: ItemDetailRewriteNavigation,
    val resources: ResourceProvider,
    inventoryItemDao: InventoryItemDao,
    eventBus: ItemDetailEventBus,
    selectedItem: StateFlow<ItemDetail?>,
    timeProvider: TimeProvider,
    autoConnect: Boolean,
    openTool: suspend (TrackedDevice) -> Unit,
    featureFlags: FeatureFlags,
) {
    val effects: ItemDetailEventBus = eventBus

    val selectedDevice: Flow<TrackedDevice> =
        combine(items, selectedItem) { devices, item -> item?.tick?.mpbid?.let { devices[it] } }.filterNotNull()

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<TagState> = mutableState.asStateFlow()

    init {
        if (autoConnect) scope.launch { openTool(selectedDevice.first()) }
    }

    fun closeCategoryReminder(closeCount: CtaCloseCount, onClosed: () -> Unit) {
        closeCount.count++
        mutableState.update { it.copy(categoryReminderClosed = true) }
        onClosed()
    }

    fun closeSerialNumberReminder(closeCount: CtaCloseCount, onClosed: () -> Unit) {
        closeCount.count++
        mutableState.update { it.copy(serialNumberReminderClosed = true) }
        onClosed()
    }

    companion object {
        val initialState = TagState()
    }
}

/**
 * Which reminders the user closed; [onQrClaimParams] and [onBriveVexResult] take the results of the
 * tracker's claim screens.
 */
data class TagState(
    val categoryReminderClosed: Boolean = false,
    val serialNumberReminderClosed: Boolean = false,
    val onQrClaimParams: (ClaimOwnershipParams) -> Unit = {},
    val onBriveVexResult: () -> Unit = {},
)
