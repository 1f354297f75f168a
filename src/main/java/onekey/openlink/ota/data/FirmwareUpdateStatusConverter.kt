/*
 * Maps firmware update statuses to and from their integer codes for Moshi. An unknown code, or one
 * shared by several constants, decodes to null.
 */
package onekey.openlink.ota.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import firmware.FirmwareUpdateStatus
import onekey.data.moshi.MoshiAdapter

class FirmwareUpdateStatusConverter : MoshiAdapter {
    @FromJson
    fun fromJson(statusCode: Int): FirmwareUpdateStatus? =
        FirmwareUpdateStatus.values().singleOrNull { it.code == statusCode }

    @ToJson
    fun toJson(status: FirmwareUpdateStatus): Int = status.code
}
