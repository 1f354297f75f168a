/*
 * Wraps the optional list of feature items that is carried under the items key.
 */
package onekey.tools.moded.values.featureitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureItemResponse(
  @Json(name = "items") val items: List<FeatureItemEntity>?,
)
