/*
 * Holds one device description (maker, model, OS version, locale settings, CPU count, memory
 * capacity, screen size and MAC address), read from and written to a JSON object by Moshi.
 */
package onekey.analytics.data.device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidDevice(@Json(name = "manufacturer") val manufacturer: String,
                         @Json(name = "model") val model: String,
                         @Json(name = "osVersion") val osVersion: String,
                         @Json(name = "identifier") val identifier: String?,
                         @Json(name = "language") val language: String,
                         @Json(name = "timezone") val timezone: String,
                         @Json(name = "locale") val locale: String,
                         @Json(name = "cpuCount") val cpuCount: Int,
                         @Json(name = "memoryCapacity") val memoryCapacity: Long,
                         @Json(name = "screenSize") val screenSize: Float,
                         @Json(name = "macAddress") val macAddress: String)
