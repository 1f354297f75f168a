package onekey.inventory.bulk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A place as the bulk sync sends it. Only createdOn is required.
 */
@JsonClass(generateAdapter = true)
data class PlaceBulkResponse(
    @Json(name = "placeId") val id: Int?,
    @Json(name = "placeName") val name: String?,
    val typeId: Int?,
    val jobNumber: String?,
    val startDate: Date?,
    val endDate: Date?,
    val latitude: Double?,
    val longitude: Double?,
    val cityStateZip: String?,
    val licensePlate: String?,
    val vehicleMake: String?,
    val vehicleModel: String?,
    val vehicleYear: Int?,
    val addressLine: String?,
    val imageUrl: String?,
    val phoneNumber: String?,
    val itemCount: Int?,
    val peopleCount: Int?,
    val personIds: List<Long>?,
    val isDeleted: Boolean?,
    val divisionId: Long?,
    val createdOn: Date,
    val rentalRateSheetId: Long?
) {
    /** The name that the bulk sync reads the flag by. */
    val deleted: Boolean? get() = isDeleted
}
