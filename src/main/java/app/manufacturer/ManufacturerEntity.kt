/*
 * One manufacturer row: a numeric id, a name, and whether it is primary.
 */
package app.manufacturer

data class ManufacturerEntity(
    val id: Long,
    val name: String,
    val isPrimary: Boolean
)
