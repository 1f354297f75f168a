package onekey.places.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A place to create or update, as the backend takes it (`placeName`, `typeId`, `jobNumber`, ...).
 * The one request of every screen that writes a place: the add-place flow fills it step by step
 * (the type, then the name and number), a place's conversion takes the place's own fields, and
 * PlaceViewModel copies the fields of the summary that opened it (the dates, [geofence] and the fields
 * after it); the details screens add a home base's or project's phone, division, people and dates, a vehicle's
 * make, model, year and plate, and the uploaded photo's address.
 */
@JsonClass(generateAdapter = false)
data class PlaceRequest(
    @Json(name = "placeName") val placeName: String = "",
    val typeId: Int = 0,
    @Json(name = "jobNumber") val placeNumber: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val geofence: Geofence? = null,
    @Json(name = "placeId") val id: Int? = null,
    val companyId: Long? = null,
    val description: String? = null,
    val altitude: Double? = null,
    val accuracyMeters: Float? = null,
    val deviceSpeed: Float? = null,
    val subPlace: String? = null,
    val area: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = null,
    val cityCode: String? = null,
    val areaCode: String? = null,
    val subPlaceCode: String? = null,
    val fullAddress: String? = null,
    val fixedDate: Date? = null,
    val placeImages: List<String>? = null,
    val createdTime: Date? = null,
    val phoneNumber: String? = null,
    val divisionId: Long? = null,
    /** The people assigned to the place, which the assigned people screen adds to and removes from. */
    val personIds: List<Long>? = null,
    @Json(name = "vehicleMake") val make: String? = null,
    @Json(name = "vehicleModel") val model: String? = null,
    @Json(name = "vehicleYear") val year: Int? = null,
    val licensePlate: String? = null,
    val imageUrl: String? = null,
    /** The place's location and its address, as the place location's pin sets them. */
    val latitude: Double? = null,
    val longitude: Double? = null,
    val addressLine: String? = null,
) {
    /** The place's type, as the basic info step reads it. */
    val placeType get() = typeId
}
