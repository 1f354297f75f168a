package items

import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

/**
 * An item of the inventory as its detail screen shows it: [name], model ([productNumber]),
 * [description] and [serialNumber]; whether its record is [restricted]; the ids of its place, division and person, and its tracker ([tick]).
 */
data class ItemDetail(
    val id: Int,
    val name: String?,
    val productNumber: String?,
    val description: String?,
    val serialNumber: String?,
    val categoryName: String? = null,
    val productId: ProductId? = null,
    val placeId: Long? = null,
    val divisionId: Long? = null,
    val personId: Long? = null,
    val tick: Tick? = null,
    val deviceInfo: String? = null,
    val restricted: Boolean = false,
) {
    /** The tracker attached to the item. */
    data class Tick(val mpbid: Mpbid?)
}

/** An item with the number of its changes that wait to be sent. */
data class ItemWithCount(val item: ItemDetail, val pendingCount: Int)
