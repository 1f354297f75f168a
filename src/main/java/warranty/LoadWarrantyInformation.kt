package warranty

import app.service.ui.WarrantyServicesViewState
import app.warranty.WarrantyStatus
import display.DisplayValue
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import onekey.inventory.dao.InventoryItemDao

/**
 * The warranty of an item of the inventory, as the warranty services screen shows it. Without a
 * registered serial number the item isn't registered; a registration without its purchase date or
 * warranty length waits for them; otherwise the warranty runs its length in years from the purchase.
 */
class LoadWarrantyInformation(private val inventoryItems: InventoryItemDao) {

    /** Null when the inventory doesn't hold [itemId]. */
    suspend operator fun invoke(itemId: Int, now: Date): WarrantyServicesViewState? {
        val item = inventoryItems.loadItemById(itemId) ?: return null
        val purchased = item.datePurchased
        val years = item.warrantyLength
        val status = when {
            item.serialNumber.isNullOrEmpty() -> WarrantyStatus.NotRegistered
            purchased == null || years == null -> WarrantyStatus.Pending
            now.before(Calendar.getInstance().apply { time = purchased; add(Calendar.YEAR, years) }.time) -> WarrantyStatus.Active
            else -> WarrantyStatus.Expired
        }
        return WarrantyServicesViewState(
            itemId = itemId,
            warrantyStatus = status,
            purchaseDate = DisplayValue(purchased?.let { DateFormat.getDateInstance().format(it) }, ""),
            serialNumber = DisplayValue(item.serialNumber, ""),
        )
    }
}
