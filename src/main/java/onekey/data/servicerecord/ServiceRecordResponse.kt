package onekey.data.servicerecord

import java.util.Date
import onekey.data.servicerecordupload.ServiceRecordUploadResponse

/** A service record of an inventory item, as the backend keeps it. */
data class ServiceRecordResponse(
    val id: Int?,
    val serviceDate: Date?,
    val cost: Double,
    val typeId: Int?,
    val servicedBy: String?,
    val notes: String?,
    val inventoryItemId: Long?,
    val serviceRecordUploads: List<ServiceRecordUploadResponse>?,
)

/** The list of an item's records holds the same records. */
typealias ServiceRecord = ServiceRecordResponse
