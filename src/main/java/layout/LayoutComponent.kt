/*
 * Gives the item detail a LayoutState component that starts hidden: the constructor hands
 * FirstStateComponent the companion's initialState, and nothing in this class changes it
 * afterwards.
 */
package layout

import android.content.Context
import app.data.itemstatus.ItemStatusRepository
import app.devicedetail.FirstStateComponent
import app.devicedetail.ItemDetailEventBus
import app.repos.iteminstances.ItemInstancesRepository
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import devices.TrackedDevice
import items.ItemDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import media.MediaHelper
import onekey.data.primitive.Mpbid
import onekey.inventory.dao.InventoryItemDao
import photos.component.ImageHandler
import rolepermissions.RolePermissions
import scopes.AppCoroutineScope

/** The item's tool controls and photos, on the item detail: no job reaches a tool or a photo, so it keeps its first state. */
@Suppress("UNUSED_PARAMETER")
class LayoutComponent(
    scope: AppCoroutineScope,
    rolePermissions: RolePermissions,
    navigation: ItemDetailRewriteNavigation,
    resources: ResourceProvider,
    selectedItem: StateFlow<ItemDetail?>,
    eventBus: ItemDetailEventBus,
    inventoryItemDao: InventoryItemDao,
    autoConnect: Boolean,
    onActiveBluetoothAction: (Boolean) -> Unit,
    items: Flow<Map<Mpbid, TrackedDevice>>,
    itemInstancesRepository: ItemInstancesRepository,
    itemStatusRepository: ItemStatusRepository,
    imageHandler: ImageHandler,
    mediaHelper: MediaHelper,
    context: Context,
) : FirstStateComponent<LayoutState>(initialState) {
    /**
     * initialState sits in the companion because the superclass constructor call runs before any
     * instance property exists, so only a companion or top-level value can be passed there.
     */
    companion object {
        /**
         * A single LayoutState, with visible false, is shared by every LayoutComponent.
         */
        val initialState = LayoutState(visible = false)
    }
}

/**
 * As a data class, two states with the same visible value compare equal.
 */
data class LayoutState(val visible: Boolean)
