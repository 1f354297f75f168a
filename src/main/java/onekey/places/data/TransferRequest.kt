package onekey.places.data

/**
 * A transfer of [items] (item ids) out of [originPlaceId] to a place, a person or a division, as
 * the tool transfer API takes it.
 */
data class TransferRequest(
    val originPlaceId: Int? = null,
    val items: List<Long> = emptyList(),
    val placeId: Int? = null,
    val userId: Long? = null,
    val divisionId: Long? = null,
)
