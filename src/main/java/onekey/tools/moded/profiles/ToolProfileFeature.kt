/*
 * Pairs a feature id, read from the JSON key wirelessFeatureId, with its list of integer values.
 */
package onekey.tools.moded.profiles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolProfileFeature(

    @Json(name = "wirelessFeatureId")
    val featureId: Int,

    @Json(name = "values")
    val values: List<Int>
)
