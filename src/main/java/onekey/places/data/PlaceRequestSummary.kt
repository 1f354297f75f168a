package onekey.places.data

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A place request that the place screens hand on when they open PlaceActivity: PlaceViewModel
 * makes its [PlaceRequest] from these fields, the geofence from its corners' two lists.
 */
@Parcelize
data class PlaceRequestSummary(
    val id: Int? = null,
    val companyId: Long? = null,
    val description: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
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
    val geofenceLatitudes: List<Double>? = null,
    val geofenceLongitudes: List<Double>? = null,
    val createdTime: Date? = null,
) : Parcelable
