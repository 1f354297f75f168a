/*
 * Defines the event fields shared by service logs and the event types, each with a numeric id and
 * a wire name.
 */
package onekey.data.servicelogger

import com.squareup.moshi.Json

sealed interface ServiceLog {
  val eventType: EventType
  val eventTypeId: Int

  enum class EventType(val id: Int) {
    @Json(name = "deviceConnected")
    DEVICE_CONNECTED(1),

    @Json(name = "adaptiveFeatureChanged")
    ADAPTIVE_FEATURE_CHANGED(2)
  }
}
