/*
 * The answer to an update query: updateAvailable is the only required field, and revision,
 * version, file name and release notes may each be absent or null.
 */
package onekey.openlink.ota.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableFirmwareUpdatesResponse(
    @Json(name = "updateAvailable") val updateAvailable: Boolean,
    @Json(name = "firmwareRevision") val firmwareRevision: String?,
    @Json(name = "firmwareVersion") val firmwareVersion: String?,
    @Json(name = "fileName") val fileName: String?,
    @Json(name = "releaseNotes") val releaseNotes: String?,
)
