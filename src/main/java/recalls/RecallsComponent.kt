/*
 * Shows the item's recalls on the item detail in a fixed starting state of hidden. The constructor
 * takes the repositories, permissions and flow that a recalls screen would use, but keeps none of
 * them as properties, and the unused-parameter warning is suppressed for them, so the state never
 * leaves [initialState].
 */
package recalls

import analytics.FirebaseLogger
import api.ApiStatus
import app.data.itemstatus.ItemStatusRepository
import app.devicedetail.FirstStateComponent
import app.repos.iteminstances.ItemInstancesRepository
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import inventory.notifications.NotificationsRepository
import items.ItemDetail
import kotlinx.coroutines.flow.StateFlow
import mutabledata.MutableData
import onekey.inventory.dao.InventoryItemDao
import permissions.PermissionGuard
import rolepermissions.RolePermissions
import scopes.AppCoroutineScope
import time.TimeProvider

/** The item's recalls, on the item detail: no job fetches recalls, so it keeps its first state. */
@Suppress("UNUSED_PARAMETER")
class RecallsComponent(
    scope: AppCoroutineScope,
    resources: ResourceProvider,
    apiStatus: ApiStatus,
    logger: FirebaseLogger,
    itemInstancesRepository: ItemInstancesRepository,
    itemStatusRepository: ItemStatusRepository,
    mutableData: MutableData,
    notificationsRepository: NotificationsRepository,
    permissionGuard: PermissionGuard,
    rolePermissions: RolePermissions,
    timeProvider: TimeProvider,
    inventoryItemDao: InventoryItemDao,
    selectedItem: StateFlow<ItemDetail?>,
) : FirstStateComponent<RecallsState>(initialState) {
    /**
     * The start state lives in the companion so the class header can pass it to the superclass
     * constructor before any instance exists.
     */
    companion object {
        /**
         * The recalls section starts hidden.
         */
        val initialState = RecallsState(visible = false)
    }
}

/**
 * The whole state is one flag; as a data class, two states are equal exactly when their flags
 * match.
 */
data class RecallsState(val visible: Boolean)
