/*
 * Request body describing one firmware update attempt, from its time range and versions to its
 * outcome status. errorMessage is the only nullable field, and the last four fields have default
 * values.
 */
package onekey.openlink.ota.data

import com.squareup.moshi.JsonClass
import firmware.FirmwareUpdateStatus
import onekey.data.primitive.Mpbid

@JsonClass(generateAdapter = true)
data class NotifyFirmwareUpdateRequest(
    val startTimeStamp: Long,
    val endTimeStamp: Long,
    val mpbid: Mpbid,
    val sourceFirmwareVersion: String,
    val targetFirmwareVersion: String,
    val firmwareImageLength: Int,
    val statusCode: FirmwareUpdateStatus,
    val errorMessage: String?,
    val clientVersion: String,
    val fileName: String,
    val partNumber: String,
    val uniqueDeviceId: String,
    val userItemId: String,
    val releaseType: String = "production",
    val bootLoaderType: Int = 2,
    val firmwareSource: Int = 2,
    val client: String = "One-Key Android"
)
