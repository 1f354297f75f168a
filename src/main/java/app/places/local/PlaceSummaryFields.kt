package app.places.local

/**
 * Coordinates, item count, address and cityStateZip may be null; the name never is.
 */
interface PlaceSummaryFields {
    val latitude: Double?
    val placeName: String
    val itemCount: Int?
    val longitude: Double?
    val address: String?
    val cityStateZip: String?
}
