package onekey.inventory.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request for an item of the user's inventory, with an optional ownership claim key and MAC address.
 */
@JsonClass(generateAdapter = true)
data class InventoryItemAndClaimRequest(
    @Json(name = "userItem")
    val inventoryItemRequest: InventoryItemRequest,
    @Json(name = "ownershipClaimKey")
    val ownershipClaimKey: String?,
    @Json(name = "macAddress")
    val macAddress: String?
)
