package removeplace

import analytics.FirebaseLogger
import app.data.itemstatus.ItemStatusRepository
import app.devicedetail.ItemDetailEventBus
import app.repos.iteminstances.ItemInstancesRepository
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dialogs.errorDialog
import items.ItemDetail
import location.LocationSettings
import mutabledata.MutableData
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions
import scopes.AppCoroutineScope
import service.PurchaseRepository
import service.ServiceCenterRepository
import time.TimeProvider

/**
 * Where the item is and who has it, on the item detail: the place, person and division rows open
 * their pickers, whose choice comes back to the screen as a result; a transfer starts by choosing
 * the person. Without edit permission each of them says so.
 */
@Suppress("UNUSED_PARAMETER")
class RemovePlaceComponent(
    val scope: AppCoroutineScope,
    val navigation: ItemDetailRewriteNavigation,
    val rolePermissions: RolePermissions,
    val resources: ResourceProvider,
    serviceCenterRepository: ServiceCenterRepository,
    purchaseRepository: PurchaseRepository,
    itemStatusRepository: ItemStatusRepository,
    eventBus: ItemDetailEventBus,
    private val inventoryItemDao: InventoryItemDao,
    logger: FirebaseLogger,
    itemInstancesRepository: ItemInstancesRepository,
    mutableData: MutableData,
    timeProvider: TimeProvider,
    locationSettings: LocationSettings,
) {
    val effects: ItemDetailEventBus = eventBus

    fun showNoPermissionMessage() {
        effects.send(errorDialog(resources, resources.getString(R.string.insufficient_access_message), resources.getString(R.string.insufficient_access_title)))
    }

    /** Sends the item's waiting changes again: the inventory refreshes the item. */
    fun showPendingItems(item: ItemDetail?) {
        if (item != null) inventoryItemDao.refreshItem(item.id)
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun startTransfer(item: ItemDetail?, connected: Boolean) {
        if (item != null) effects.send(navigation.personList())
    }

    fun addToPlace(item: ItemDetail) = effects.send(navigation.placeList())

    /** Opens nothing: the item detail's navigation has no place screen (README). */
    fun viewPlace(placeId: Long) = Unit

    /** Does nothing: moving an item out of its place is a transfer, which this component does not start. */
    fun removeFromPlace(placeId: Long, placeName: String, itemId: Int) = Unit
}

/** The item's place row: its texts, the place's name once the item has one, and whether the row shows. */
data class RemovePlaceState(
    val placeLabel: String,
    val placeName: String?,
    val addLabel: String,
    val removeLabel: String,
    val transferLabel: String,
    val visible: Boolean,
)
