/*
 * Holds a batch of event parameter strings plus an app name; the short constructor supplies a
 * fixed name.
 */
package onekey.data.servicelogger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceLogBatchRequest(
  @Json(name = "eventParameters")
  val eventParameters: List<String>,
  @Json(name = "appName")
  val appName: String
) {
  constructor(eventParameters: List<String>) : this(eventParameters, "onekey-mobile")
}
