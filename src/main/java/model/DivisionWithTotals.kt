package model

/**
 * A named group (division, status, place, manufacturer) with the number of items in it, as the
 * database's summary queries return it: count, id and name, in that order.
 */
data class DivisionWithTotals(
    val count: Int,
    val id: Long,
    val name: String?
)
