/*
 * Describes an update check result: updateAvailable is required, while the revision, version, file
 * name and release notes may each be null or absent.
 */
package onekey.inventory.fat

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AvailableFirmwareUpdatesResponse(
  @Json(name = "updateAvailable") public val updateAvailable: Boolean,
  @Json(name = "firmwareRevision") public val firmwareRevision: String?,
  @Json(name = "firmwareVersion") public val firmwareVersion: String?,
  @Json(name = "fileName") public val fileName: String?,
  @Json(name = "releaseNotes") public val releaseNotes: String?,
)
