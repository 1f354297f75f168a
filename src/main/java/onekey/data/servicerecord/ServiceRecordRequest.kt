package onekey.data.servicerecord

import java.util.Date

/** A service record as it is created or updated for an inventory item. */
data class ServiceRecordRequest(
    val serviceDate: Date?,
    val cost: Double,
    val serviceTypeId: Int?,
    val servicedBy: String?,
    val notes: String?,
    val inventoryItemId: Long?,
)
