package eligibility

import inventory.InventoryItemDetails

/** Whether an item may be sent for e-services, and the state of its warranty. */
interface EligibilityRepository {
    suspend fun checkEligibility(serialNumber: Long, tool: InventoryItemDetails): Eligibility
}

/** The answer of [EligibilityRepository.checkEligibility]. */
data class Eligibility(
    val isEligible: Boolean,
    val status: EligibilityCheck,
    val warrantyDetails: WarrantyDetails,
)

/** How the check ended: the item unknown to it, checked, checked without a registration, or failed. */
enum class EligibilityCheck { NOT_FOUND, CHECKED, NOT_REGISTERED, FAILED }
