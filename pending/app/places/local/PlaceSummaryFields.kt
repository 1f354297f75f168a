package app.places.local

/**
 * Coordinates and item count may be null. Name, address and cityStateZip never are.
 */
interface PlaceSummaryFields {
    val latitude: Double?
    val placeName: String
    val itemCount: Int?
    val longitude: Double?
    val address: String
    val cityStateZip: String
}
