/*
 * Holds the four string fields of a firmware download reply, one of which carries the firmware
 * content as an encoded string.
 */
package onekey.openlink.ota.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadFirmwareUpdatesResponse(
    @Json(name = "archiveName")
    val archiveName: String,
    @Json(name = "fileName")
    val fileName: String,
    @Json(name = "fileType")
    val fileType: String,
    @Json(name = "encodedBinaryString")
    val encodedBinaryString: String
)
