package locations

/** The places that a person is assigned to. */
interface PlaceRepository {
    suspend fun getAssignedPlaceCount(personId: Long): Int
}
