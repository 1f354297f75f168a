/*
 * Holds one permutation item with its feature ids and permutations;
 * PermutationItemEntityJsonAdapter builds it, requiring the non-null fields and leaving
 * lastUpdatedOn and options null when absent or null.
 */
package onekey.tools.moded.values.permutation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermutationItemEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "permutationDataId")
    val permutationDataId: Int,
    @Json(name = "featureIds")
    val featureIds: List<Int>,
    @Json(name = "lastUpdatedOn")
    val lastUpdatedOn: String?,
    @Json(name = "unitOfMeasure")
    val unitOfMeasure: Int,
    @Json(name = "options")
    val options: PermutationOptions?,
    @Json(name = "permutations")
    val permutations: List<Permutation>,
)
