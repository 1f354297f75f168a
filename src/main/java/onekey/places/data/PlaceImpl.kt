/*
 * Defines the JSON shape of a place, mapped by a Moshi adapter generated from the @Json names,
 * where id and name are read from the placeId and placeName keys. Several location and vehicle
 * properties override members of PlaceSummaryFields, and the companion builds a copy with a new
 * list of person ids.
 */
package onekey.places.data

import app.places.local.PlaceSummaryFields
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PlaceImpl(
    @Json(name = "placeId") val id: Int,
    @Json(name = "itemCount") val itemCount: Int?,
    @Json(name = "placeName") val name: String,
    @Json(name = "jobNumber") val jobNumber: String?,
    @Json(name = "startDate") val startDate: Date?,
    @Json(name = "endDate") val endDate: Date?,
    @Json(name = "typeId") val typeId: Int,
    @Json(name = "latitude") override val latitude: Double?,
    @Json(name = "longitude") override val longitude: Double?,
    @Json(name = "licensePlate") val licensePlate: String?,
    @Json(name = "vehicleMake") override val vehicleMake: String?,
    @Json(name = "vehicleModel") override val vehicleModel: String?,
    @Json(name = "vehicleYear") override val vehicleYear: Int?,
    @Json(name = "address") val address: String?,
    @Json(name = "addressLine") override val addressLine: String?,
    @Json(name = "cityStateZip") val cityStateZip: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "divisionId") val divisionId: Long?,
    @Json(name = "peopleCount") val peopleCount: Int?,
    @Json(name = "missingToolCount") val missingToolCount: Int?,
    @Json(name = "notSeenInFiveDaysToolCount") val notSeenInFiveDaysToolCount: Int?,
    @Json(name = "needsServiceToolCount") val needsServiceToolCount: Int?,
    @Json(name = "seenOutsideGeofenceCount") val seenOutsideGeofenceCount: Int?,
    @Json(name = "needsActionToolCount") val needsActionToolCount: Int?,
    @Json(name = "personIds") val personIds: List<Long>,
    @Json(name = "geofence") val geofence: Geofence?,
    @Json(name = "rentalRateSheetId") val rentalRateSheetId: Long?
) : PlaceSummaryFields {
    // withPersonIds returns a new PlaceImpl whose personIds is the given list and whose other
    // properties are the same values as in place; place itself is unchanged.
    companion object {
        /**
         * Makes withPersonIds callable from Java as a static method on PlaceImpl, with no
         * Companion reference.
         */
        @JvmStatic
        fun withPersonIds(place: PlaceImpl, newPersonIds: List<Long>): PlaceImpl = place.copy(
            personIds = newPersonIds
        )
    }
}
