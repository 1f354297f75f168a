/*
 * Models one blade option decoded from JSON, in which only name and sortOrder are required. Blades
 * are ordered by comparing their names with SqlText.compare.
 */
package onekey.tools.moded.values.permutation

import units2.SqlText

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermutationBlade(
    @Json(name = "description")
    val description: String?,
    @Json(name = "isBest")
    val isBest: Boolean?,
    @Json(name = "bladeCodes")
    val bladeCodes: List<String>?,
    @Json(name = "name")
    val name: String,
    @Json(name = "sortOrder")
    val sortOrder: Int,
) : Comparable<PermutationBlade> {
    /**
     * Only the names are compared. sortOrder, the blade codes and the other fields have no effect
     * on the ordering.
     */
    override fun compareTo(other: PermutationBlade): Int {
        return SqlText.compare(name, other.name)
    }
}
