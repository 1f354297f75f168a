package onekey.tools.moded.values.permutation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One setting of a permutation. A permutation's settings are read by position; numberValue may be
 * null or missing, and then the feature keeps its own value.
 */
@JsonClass(generateAdapter = true)
data class PermutationSetting(
    @Json(name = "numberValue")
    val numberValue: Double?,
)
