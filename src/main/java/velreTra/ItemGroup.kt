package velreTra

import onekey.data.PurchaseInfo
import onekey.inventory.data.InventoryItemRequest
import onekey.data.Status
import results.ClaimOwnershipResult.Claim
import java.util.Date

/**
 * One group of the multi-item add: the fields that its items share (the item type, product, kit, place, person and
 * purchase information), in the order that the view model builds it, and its items.
 */
data class ItemGroup(
    val key: VelreTraViewModel.GroupKey,
    val itemType: ItemType,
    val assignments: List<ItemAssignment>,
    val purchaseInfo: PurchaseInfo?,
    val manufacturer: LabeledValue<Long?>,
    val modelNumber: String,
    val description: String,
    val category: LabeledValue<Long?>,
    val imageUrl: String?,
    /** The items' next service date. */
    val dueDate: Date?,
    val division: LabeledValue<Long?>,
    val place: LabeledValue<Long?>,
    /** The kit that the items go into (the request's groupId). */
    val department: LabeledValue<Long?>,
    /** The person that the items are assigned to. */
    val assignedTo: LabeledValue<Long?>,
    val status: Status,
)

/** One item of a group: what is its own (the claim that it came from, its tool number, notes and serial number). */
data class ItemAssignment(
    val key: VelreTraViewModel.ItemKey,
    val claim: Claim?,
    val itemNumber: String,
    val notes: String,
    val serialNumber: String?,
)

/** The group's [ItemGroup.key], under the name that the group's status picker hands back. */
val ItemGroup.groupId: VelreTraViewModel.GroupKey get() = key

/** The group's items ([ItemGroup.assignments]), under the name that the add of a blank item reads. */
val ItemGroup.uniqueInformation: List<ItemAssignment> get() = assignments

/** The group with the items [uniqueInformation], under the name that the add of a blank item gives them. */
fun ItemGroup.copy(uniqueInformation: List<ItemAssignment>): ItemGroup = copy(assignments = uniqueInformation)

/** The item's [ItemAssignment.serialNumber] and [ItemAssignment.itemNumber], under the names that its editor's result sets. */
fun ItemAssignment.copy(primaryInfo: String?, secondaryInfo: String): ItemAssignment = copy(serialNumber = primaryInfo, itemNumber = secondaryInfo)

/** A group's [ItemType], as the item's editor result receives it. */
typealias ItemGroupEntry = ItemType

/** Where a group came from: an item typed in, a claimed tool, or a product found in the catalog. */
enum class ItemType {
    OtherToolOrItem, ClaimedTool, NonOneKeyRalvaLia;

    /** A claimed tool's group holds the tools claimed; the other groups take more items. */
    fun canAddItems() = this != ClaimedTool

    companion object {
        /** A product found in the catalog ([NonOneKeyRalvaLia]), under the name that the group's sections give it. */
        val UnclaimedTool get() = NonOneKeyRalvaLia
    }
}

/** A group's picked value (its id, or none, with its label), under the name that the back press compares by. */
typealias NumericInput<T> = LabeledValue<T?>

/** The name of [status] that the request carries. */
fun statusToStatusName(status: Status): Int = status.statusLabelRes

/** An item's key, as the save's requests name it. */
typealias ItemKey = VelreTraViewModel.ItemKey

/** The save's work ([SaveCoroutine]), under the name that the save's task is built with. */
typealias CreateTransferViewModel = SaveCoroutine

/** What the request adds: its model number, else its description; null when it names neither. */
val InventoryItemRequest.product: String? get() = modelNumber?.takeIf(String::isNotBlank) ?: itemDescription?.takeIf(String::isNotBlank)

/** The item's identifier (its serial number, which a barcode scan also gives), as the duplicate check reads it. */
val InventoryItemRequest.id: String get() = serialNumber.orEmpty()

/** The key of the item's group ([VelreTraViewModel.ItemKey.group]), as the barcode row reads it. */
val VelreTraViewModel.ItemKey.groupKey: VelreTraViewModel.GroupKey get() = group

/** The group's picture ([ItemGroup.imageUrl]), as its image row reads it. */
val ItemGroup.image: String? get() = imageUrl
