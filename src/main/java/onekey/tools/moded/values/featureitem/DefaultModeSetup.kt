package onekey.tools.moded.values.featureitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A mode setup that a tool starts with. Only setupData may be null or missing; the JSON names
 * interfaceId and setupId are read into interfaceIdValue and setupIdValue.
 */
@JsonClass(generateAdapter = true)
data class DefaultModeSetup(
  @Json(name = "modeAddress") val modeAddress: String,
  @Json(name = "interfaceId") val interfaceIdValue: Int,
  @Json(name = "setupId") val setupIdValue: Int,
  @Json(name = "name") val name: String,
  @Json(name = "setupData") val setupData: Int?,
  @Json(name = "features") val features: List<DefaultModeSetupFeature>,
) {
  /** The mode's address, in hex. */
  val modeId: String get() = modeAddress

  /** The setup that the mode starts with. */
  val typeId: Int get() = setupIdValue
}
