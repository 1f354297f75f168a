package items

import dao.DivisionWriter
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

/** A tracker (tick) item of the inventory, by its tool's [mpbid]; the rest is the tracker's state, which the sync doesn't send. */
data class InventoryItemEntity(
    val id: Int,
    val mpbid: Mpbid,
    val productId: ProductId,
    val serialNumberId: Int,
    val serialNumber: String,
    val macAddress: String?,
    val firmwareVersion: String?,
    val batteryLevel: Int?,
    val lastSeen: Long?,
    val latitude: Double?,
    val longitude: Double?,
)

/** Where the bulk sync keeps the inventory's tracker items. */
typealias InventoryItemSync = DivisionWriter<InventoryItemEntity>
