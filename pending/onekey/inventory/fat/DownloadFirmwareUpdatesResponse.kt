/*
 * Holds four required strings naming an archive, a file and its type, plus the file's content as
 * an encoded string.
 */
package onekey.inventory.fat

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DownloadFirmwareUpdatesResponse(
  @Json(name = "archiveName") public val archiveName: String,
  @Json(name = "fileName") public val fileName: String,
  @Json(name = "fileType") public val fileType: String,
  @Json(name = "encodedBinaryString") public val encodedBinaryString: String,
)
