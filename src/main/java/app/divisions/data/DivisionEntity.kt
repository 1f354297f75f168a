/*
 * Immutable division record with a numeric id and a display name.
 */
package app.divisions.data

data class DivisionEntity(
    val divisionId: Long,
    val divisionName: String
)
