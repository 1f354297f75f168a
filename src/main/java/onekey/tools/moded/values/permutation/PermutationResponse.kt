package onekey.tools.moded.values.permutation

import com.squareup.moshi.Json

/**
 * The answer of `ids.FeaturesApi.getPermutations`, in the form of the features' answer
 * ([onekey.tools.moded.values.featureitem.FeatureItemResponse]): the permutation items under "items", null when absent.
 * No generated adapter: Moshi's Kotlin reflection reads it.
 */
data class PermutationResponse(
    @Json(name = "items") val items: List<PermutationItemEntity>?,
)
