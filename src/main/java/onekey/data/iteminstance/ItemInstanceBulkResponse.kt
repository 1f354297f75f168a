package onekey.data.iteminstance

import onekey.data.primitive.ProductId

/** A tool instance of the account's inventory, as the bulk sync sends it; a tick is a tracker. */
class ItemInstanceBulkResponse(
    val id: Int,
    val isBluetoothCapable: Boolean?,
    val productId: ProductId?,
    val serialNumber: String?,
    val serialNumberId: Int?,
    val instanceServiceAlert: Boolean?,
    val instanceCoinCellAlert: Boolean?,
    val shouldLock: Boolean?,
    val shouldUnlock: Boolean?,
    val isLocked: Boolean?,
    val isTick: Boolean = false,
)
