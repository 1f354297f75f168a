package onekey.tools.moded.values.featureitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A feature setting's alternate value. value may be null or missing, and FeatureSetting.DEFAULT
 * uses the empty one.
 */
@JsonClass(generateAdapter = true)
data class AlternateSetting(
  @Json(name = "value") val value: String? = null,
)
