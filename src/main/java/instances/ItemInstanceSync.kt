package instances

import app.inventory.dao.InventoryItemDetails
import dao.DivisionWriter
import onekey.data.primitive.ProductId

/** A tool instance of the account's inventory, with the app's own state of its connection. */
data class InventoryItemInstance(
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
    val noConnection: Boolean,
    val isMapped: Boolean,
    val dualKey: Boolean,
    val isTick: Boolean,
)

/** Where the bulk sync keeps the account's tool instances. */
typealias ItemInstanceSync = DivisionWriter<InventoryItemInstance>

/** The inventory's items, with what goes with them, that the bulk sync removes. */
interface AlertSync {
    suspend fun deleteByIds(items: ArrayList<InventoryItemDetails>)
}
