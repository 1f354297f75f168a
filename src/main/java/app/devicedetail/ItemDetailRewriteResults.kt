package app.devicedetail

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onekey.data.PurchaseInfo
import onekey.inventory.data.InventoryItemTrackingTagSummary

/*
 * What the item detail's fragment and views ask of its view model besides its actions: the results
 * that the screens it opened hand back, and the loaded item's details.
 */

/** The loaded item, null until it loads. */
val ItemDetailRewriteViewModel.itemDetails: ItemDetail? get() = selectedItem

val ItemDetailRewriteViewModel.resourceProvider: ResourceProvider get() = resources

/** The product's information can be edited when the item can. */
fun ItemDetailRewriteViewModel.isPrimaryInfoEnabled(): Boolean = canEditItem()

/** The edit button starts editing the item. */
fun ItemDetailRewriteViewModel.onStartEditing() = onEditClicked()

/**
 * Loads the item again: the inventory refreshes it and tells the screen, which then reloads it.
 * The inventory holds no changes that wait to be sent, so sending them ([submitItem], [onConfirm])
 * and leaving them ([onCancel]) load the item again too.
 */
fun ItemDetailRewriteViewModel.onRefresh(): Job = coroutineScope.launch { inventoryItemDao.refreshItem(params.itemId).join() }

fun ItemDetailRewriteViewModel.submitItem(): Job = onRefresh()

fun ItemDetailRewriteViewModel.onConfirm(): Job = onRefresh()

fun ItemDetailRewriteViewModel.onCancel(): Job = onRefresh()

/** The chosen division, person or place, kept with the item that the screen shows. */
@Suppress("RedundantSuspendModifier")
suspend fun ItemDetailRewriteViewModel.placesInventoryRepository(divisionId: Long) = updateItem { it.copy(divisionId = divisionId) }

@Suppress("RedundantSuspendModifier")
suspend fun ItemDetailRewriteViewModel.onPersonIdResult(personId: Long) = updateItem { it.copy(personId = personId) }

@Suppress("RedundantSuspendModifier")
suspend fun ItemDetailRewriteViewModel.onPlaceIdResult(placeId: Long) = updateItem { it.copy(placeId = placeId) }

private fun ItemDetailRewriteViewModel.updateItem(change: (ItemDetail) -> ItemDetail) {
    val item = selectedItem ?: return
    selectedItem = change(item)
    selectedItemFlow.value = selectedItem
}

/** The purchase information that its screen hands back, and the order's address that it opens with. */
@Suppress("RedundantSuspendModifier")
suspend fun ItemDetailRewriteViewModel.onPurchaseInfoResult(info: PurchaseInfo) = transferComponent.onPurchaseInfo(info)

@Suppress("RedundantSuspendModifier")
suspend fun ItemDetailRewriteViewModel.onStartOrderInformation(orderInfoUrl: String) = transferComponent.onPurchaseInfo(
    (transferComponent.state.value.purchaseInfo ?: PurchaseInfo()).copy(orderInfoUrl = orderInfoUrl)
)

/** The tracking tag that the user chose opens its details. */
@Suppress("RedundantSuspendModifier")
suspend fun ItemDetailRewriteViewModel.onTrackableItemSelected(summary: InventoryItemTrackingTagSummary) =
    effect(navigation.trackingTagDetails(summary))
