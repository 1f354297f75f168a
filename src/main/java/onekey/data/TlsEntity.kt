package onekey.data

import java.util.Date

/** A tracker's location as the app keeps it. */
data class TlsEntity(
    val id: Long,
    val createdDate: Date?,
    val latitude: Double?,
    val longitude: Double?,
    val accuracy: Double?,
    val isActive: Boolean?,
    val status: Int?,
    val statusDate: Date?,
    val isConnected: Boolean?,
    val updatedDate: Date?,
    val updatedLatitude: Double?,
    val updatedLongitude: Double?,
    val creatorId: Long?,
    val deletedDate: Date?,
)
