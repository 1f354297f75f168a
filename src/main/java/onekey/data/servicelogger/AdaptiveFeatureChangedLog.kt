package onekey.data.servicelogger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.ProductId
import onekey.data.servicelogger.ServiceLog.EventType

/**
 * Logged when an adaptive feature's setting changed between connecting to a tool and leaving it.
 * All nine properties are required.
 */
@JsonClass(generateAdapter = true)
data class AdaptiveFeatureChangedLog(
  @Json(name = "eventType")
  override val eventType: EventType,
  @Json(name = "eventId")
  override val eventTypeId: Int,
  @Json(name = "productId")
  val productId: ProductId,
  @Json(name = "serialId")
  val serialId: Int,
  @Json(name = "modeAddress")
  val modeAddress: Int,
  @Json(name = "fullAdaptiveModeDataSavedToTool")
  val finalModeSettings: String,
  @Json(name = "featureId")
  val featureId: String,
  @Json(name = "settingAtStartOfInteraction")
  val initialFeatureSettings: String,
  @Json(name = "settingAtDisconnection")
  val finalFeatureSettings: String,
) : ServiceLog
