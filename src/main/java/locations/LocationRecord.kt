package locations

import java.util.Date

/** Where an item was seen, when, how well and by whom, as the app keeps it from its location history. */
data class LocationRecord(
    val latitude: Double,
    val longitude: Double,
    val quality: Double,
    val lastSeen: Date,
    val rssi: Double,
    val distance: Double?,
    val firstSeen: Date?,
    val status: Int,
    val placeId: Int?,
    val placeName: String?,
    val personId: Int?,
    val personName: String?,
    val personFirstName: String?,
    val personLastName: String?,
    val divisionId: Int?,
    val divisionName: String?
)
