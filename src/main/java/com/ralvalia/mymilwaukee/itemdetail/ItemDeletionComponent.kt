/*
 * Deletes the currently selected item from the inventory database when the user's role may edit.
 * It shows progress while the delete runs and then reports completion through onDeleted. The
 * permission guard decides what happens when editing is not allowed.
 */
package com.ralvalia.mymilwaukee.itemdetail

import analytics.FirebaseLogger
import api.ApiStatus
import app.featureflags.FeatureFlagSource
import app.inventory.dao.InventoryItemDetails
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import devices.NearbyDevices
import effects.ProgressEffect
import effects.ViewEffect
import items.ItemDetail
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import onekey.inventory.dao.InventoryItemDao
import permissions.PermissionGuard
import rolepermissions.RolePermissions
import scopes.AppCoroutineScope
import signoff.TransferSignOffRepository

/**
 * Deletes the selected item from the inventory, for a user who may edit it (else the guard says
 * that they may not), then calls [onDeleted].
 */
@Suppress("UNUSED_PARAMETER")
class ItemDeletionComponent(
    private val scope: AppCoroutineScope,
    private val rolePermissions: RolePermissions,
    private val inventoryItemDao: InventoryItemDao,
    transferSignOffRepository: TransferSignOffRepository,
    apiStatus: ApiStatus,
    private val selectedItem: StateFlow<ItemDetail?>,
    private val effect: (ViewEffect) -> Unit,
    private val onDeleted: () -> Unit,
    featureFlagSource: FeatureFlagSource,
    logger: FirebaseLogger,
    resources: ResourceProvider,
    nearbyDevices: NearbyDevices,
    private val permissionGuard: PermissionGuard,
) {
    fun startProcess() {
        // With no selected item, the method returns at once, without checking permission or
        // showing anything.
        val item = selectedItem.value ?: return
        permissionGuard.check(rolePermissions.canEdit()) {
            scope.launch {
                // Hide and onDeleted follow the delete in order inside the coroutine, so they run
                // only after deleteItems returns.
                effect(ProgressEffect.Show(null))
                // The DAO takes a list, here holding one details object built from the item's id,
                // product number and description.
                inventoryItemDao.deleteItems(arrayListOf(InventoryItemDetails(item.id, item.productNumber, item.description)))
                effect(ProgressEffect.Hide)
                onDeleted()
            }
        }
    }
}
