package onekey.inventory.bulk

import categories.Category
import com.squareup.moshi.Json
import java.util.Date
import onekey.data.iteminstance.ItemInstanceBulkResponse
import onekey.data.primitive.ProductId
import onekey.divisions.data.DivisionResponse
import onekey.people.data.PersonResponse
import onekey.rentalrates.data.RentalRatesSheet

/**
 * One page of the account's bulk sync: what changed since the time asked for. A list that the page
 * doesn't hold is null; an entry marked deleted was removed. [nextPageId] names the next page, null
 * on the last.
 */
class PagedInventoryBulkResponse(
    val divisions: List<DivisionResponse>? = null,
    val roles: List<RoleDataResponse>? = null,
    val people: List<PersonResponse>? = null,
    val places: List<PlaceBulkResponse>? = null,
    val categories: List<CategoryBulkResponse>? = null,
    val manufacturers: List<ManufacturerBulkResponse>? = null,
    val kits: List<KitBulkResponse>? = null,
    val rentalRateSheets: List<RentalRatesSheet>? = null,
    val itemInstances: List<ItemInstanceBulkResponse>? = null,
    val inventoryItems: List<InventoryItemBulkResponse>? = null,
    val nextPageId: Int? = null,
    val nextPageToken: String? = null,
)

/** A role of the account. */
class RoleDataResponse(val roleId: Long, val name: String)

/** A category of the account's items. */
class CategoryBulkResponse(val id: Long?, val parentId: Long?, val name: String?, val deleted: Boolean?)

/** A manufacturer of the account's tools. */
class ManufacturerBulkResponse(val id: Long, val name: String, val isPrimary: Boolean = false, val deleted: Boolean?)

/** A kit of the account's tools. */
class KitBulkResponse(
    val id: Long,
    val kitNumber: String,
    val kitName: String?,
    val notes: String?,
    val placeId: Long?,
    val imageUrl: String?,
    val deleted: Boolean = false,
)

/** An item of the account's inventory; [itemInstanceId] names its tool instance on the same page. */
class InventoryItemBulkResponse(
    @Json(name = "itemId") val id: Int,
    val modelNumber: String?,
    @Json(name = "itemDescription") val description: String?,
    val productId: ProductId?,
    val serialNumber: String?,
    val itemInstanceId: Int?,
    val deleted: Boolean?,
    /** The person that the item is assigned to (InventoryItem.personId). */
    val personId: Long? = null,
    /** The place that holds the item. */
    val placeId: Long? = null,
    // What the inventory filter's groups read: the item's category, manufacturer, division and status, and when it was added.
    val categoryId: Long? = null,
    val manufacturerId: Long? = null,
    val divisionId: Long? = null,
    val statusId: Int? = null,
    val createdDate: Date? = null,
)

/** The ids of the people, places and items that a user who may not edit the inventory sees, a page of them. */
class ViewableIdsResponse(
    val people: List<Long>?,
    val places: List<Long>?,
    val items: List<Long>?,
    val nextPageToken: String?,
)

/** A tracker's location. */
class TlsBulkResponse(
    val id: Long,
    val createdDate: Date?,
    val latitude: Double?,
    val longitude: Double?,
    val accuracy: Double?,
    val isActive: Boolean?,
    val status: Int?,
    val statusDate: Date?,
    val isConnected: Boolean?,
    val updatedDate: Date?,
    val updatedLatitude: Double?,
    val updatedLongitude: Double?,
    val creatorId: Long?,
    val deletedDate: Date?,
)

/**
 * An update of an item that the user applies to the account's items of similar models: the item and its stored
 * model, and each edited value (null where it is unchanged).
 */
data class BulkUpdateRequest(
    val similarModelNumberUpdate: SimilarModelNumberUpdate,
    val categoryId: Long? = null,
    val imageReferenceId: String? = null,
    val itemDescription: String? = null,
    val manufacturerId: Long? = null,
    val modelNumber: String? = null,
)
