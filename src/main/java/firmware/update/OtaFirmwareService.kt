/*
 * Declares three suspending firmware-update calls, each taking one request object and wrapping its
 * reply in a Result. The calls list available updates, download one update, and send an update
 * notification. Each call is tagged with a relative path. The notification returns Result<Unit>,
 * so it carries no reply data.
 */
package firmware.update

import app.core.Result
import onekey.openlink.ota.data.AvailableFirmwareUpdatesRequest
import onekey.openlink.ota.data.AvailableFirmwareUpdatesResponse
import onekey.openlink.ota.data.DownloadFirmwareUpdateRequest
import onekey.openlink.ota.data.DownloadFirmwareUpdatesResponse
import onekey.openlink.ota.data.NotifyFirmwareUpdateRequest
import tu.a_2
import tu.o_2

interface OtaFirmwareService {

    @o_2("mobile/iteminstances/availablefirmwareupdates")
    suspend fun availableFirmwareUpdates(
        @a_2 request: AvailableFirmwareUpdatesRequest
    ): Result<AvailableFirmwareUpdatesResponse>

    @o_2("mobile/iteminstances/downloadfirmwareupdate")
    suspend fun downloadFirmwareUpdate(
        @a_2 request: DownloadFirmwareUpdateRequest
    ): Result<DownloadFirmwareUpdatesResponse>

    @o_2("mobile/iteminstances/notifyoffirmwareupdate")
    suspend fun notifyFirmwareUpdate(
        @a_2 request: NotifyFirmwareUpdateRequest
    ): Result<Unit>
}
