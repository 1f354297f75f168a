package app.places.local

/**
 * What a place says of its location and vehicle (PlaceImpl's overrides); each may be null.
 */
interface PlaceSummaryFields {
    val latitude: Double?
    val vehicleMake: String?
    val vehicleYear: Int?
    val longitude: Double?
    val vehicleModel: String?
    val addressLine: String?
}
