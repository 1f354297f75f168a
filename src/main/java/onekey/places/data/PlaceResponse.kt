package onekey.places.data

import com.squareup.moshi.JsonClass
import java.util.Date

/** A place as the backend answers it when it is created, read or updated (read by [PlaceResponseJsonAdapter]). */
@JsonClass(generateAdapter = true)
data class PlaceResponse(
    val placeId: Int?,
    val itemCount: Int?,
    val placeName: String?,
    val isDeleted: Boolean?,
    val jobNumber: String?,
    val startDate: Date?,
    val endDate: Date?,
    val typeId: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val licensePlate: String?,
    val vehicleMake: String?,
    val vehicleModel: String?,
    val vehicleYear: Int?,
    val address: String?,
    val addressLine: String?,
    val cityStateZip: String?,
    val imageUrl: String?,
    val phoneNumber: String?,
    val divisionId: Long?,
    val personIds: List<Long>?,
    val peopleCount: Int?,
    val missingToolCount: Int?,
    val notSeenInFiveDaysToolCount: Int?,
    val needsServiceToolCount: Int?,
    val needsActionToolCount: Int?,
    val seenOutsideGeofenceCount: Int?,
    val geofence: Geofence?,
    val createdOn: Date?,
    val rentalRateSheetId: Long?,
)
