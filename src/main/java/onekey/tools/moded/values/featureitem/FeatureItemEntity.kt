package onekey.tools.moded.values.featureitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.ProductId

/**
 * Only productId, featureSetVersion, isDefault, ixdaVexId and eventsPerServicePeriod are
 * required. Every nullable field may be null or missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class FeatureItemEntity(
  @Json(name = "productId") val productId: ProductId,
  @Json(name = "modelNumber") val modelNumber: String?,
  @Json(name = "featureSetVersion") val featureSetVersion: Int,
  @Json(name = "isDefault") val isDefault: Boolean,
  @Json(name = "minimumMemoryMapVersion") val minimumMemoryMapVersion: String?,
  @Json(name = "ixdaVexId") val ixdaVexId: Int,
  @Json(name = "eventsPerServicePeriod") val eventsPerServicePeriod: Int,
  @Json(name = "features") val features: List<Feature>?,
  @Json(name = "setups") val setups: List<Setup>?,
  @Json(name = "defaultModeSetups") val defaultModeSetups: List<DefaultModeSetup>?,
) {
  /** The feature item's id, which a legacy profile records. */
  val id: Int get() = ixdaVexId

  val itemId: Int get() = id

  /** The setups that the tool's modes start with. */
  val defaultModes: List<DefaultModeSetup>? get() = defaultModeSetups
}
