package eligibility

import com.ralvalia.onekey.core.util.extension.DateUtils
import inventory.InventoryItemDetails
import java.util.Calendar
import time.DateProvider

/**
 * The item's eligibility from its own warranty, as the inventory keeps it: its purchase date and warranty length in
 * years. An item whose warranty runs is eligible; one without a purchase date or length isn't registered.
 */
class ItemWarrantyEligibility(private val dateProvider: DateProvider) : EligibilityRepository {
    override suspend fun checkEligibility(serialNumber: Long, tool: InventoryItemDetails): Eligibility {
        val purchased = tool.datePurchased
        val years = tool.warrantyLength
        if (purchased == null || years == null) return Eligibility(false, EligibilityCheck.NOT_REGISTERED, WarrantyDetails.Missing)
        val end = Calendar.getInstance().apply { time = purchased; add(Calendar.YEAR, years) }.time
        val note = DateUtils.getFormattedDateLocalString(end)
        return if (end.after(dateProvider.now())) Eligibility(true, EligibilityCheck.CHECKED, WarrantyDetails.Active(note))
        else Eligibility(false, EligibilityCheck.CHECKED, WarrantyDetails.Expired(note))
    }
}
