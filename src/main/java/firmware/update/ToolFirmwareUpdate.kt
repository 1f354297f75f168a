package firmware.update

import app.core.Result
import app.device.command.FirmwareImageCommands
import app.sync.BleDevice
import device.connection.GattCharacteristicId
import device.connection.LockCode
import evnorel.FacilityMaintenanceAnalytics
import firebase.FirebaseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import onekey.openlink.ota.data.AvailableFirmwareUpdatesRequest
import onekey.openlink.ota.data.DownloadFirmwareUpdateRequest
import updatecard.UpdatesState
import java.util.Base64

/**
 * A connected tool's firmware update: whether the backend ([service]) has a newer image for the tool ([check]), and
 * the update itself ([start]): the image, downloaded from the backend, is written to the tool in chunks, which then
 * runs it. [state] tells how far it went.
 */
class ToolFirmwareUpdate(
    private val tool: BleDevice,
    private val service: OtaFirmwareService,
    private val analytics: FirebaseLogger,
    private val scope: CoroutineScope,
) {
    private val updates = MutableStateFlow<UpdatesState>(UpdatesState.None)
    val state: StateFlow<UpdatesState> = updates

    private var fileName: String? = null

    fun isUpdateAvailable() = updates.value is UpdatesState.Available

    /** Asks the backend for an image newer than the tool's [firmwareVersion], unless the tool is being or was updated. */
    suspend fun check(firmwareVersion: String) {
        if (updates.value == UpdatesState.Updating || updates.value is UpdatesState.Updated) return
        val answer = service.availableFirmwareUpdates(AvailableFirmwareUpdatesRequest(tool.device.productId, firmwareVersion))
        val update = (answer as? Result.Success)?.data?.takeIf { it.updateAvailable && it.fileName != null }
        fileName = update?.fileName
        updates.value = update?.let { UpdatesState.Available(it.firmwareVersion.orEmpty()) } ?: UpdatesState.None
    }

    /** Updates the tool to the image that the backend has, telling of it with [event]. */
    fun start(event: FacilityMaintenanceAnalytics) {
        val available = updates.value as? UpdatesState.Available ?: return
        val file = fileName ?: return
        analytics.log(event)
        updates.value = UpdatesState.Updating
        scope.launch {
            updates.value = if (update(file)) UpdatesState.Updated(available.version) else UpdatesState.Failed
        }
    }

    private suspend fun update(file: String): Boolean {
        val download = service.downloadFirmwareUpdate(DownloadFirmwareUpdateRequest(tool.device.productId, file))
        val image = (download as? Result.Success)?.data?.encodedBinaryString?.let { Base64.getDecoder().decode(it) } ?: return false
        val commands = tool.toolConnection.create(FirmwareImageCommands::class, GattCharacteristicId.OtaControlCharacteristic.OTA_CONTROL, emptyList())
        if (commands.start(LockCode.HIGH) !is result.Result.Success) return false
        val chunkSize = (tool.maxPacket.value - CHUNK_OVERHEAD).coerceAtLeast(1)
        image.toList().chunked(chunkSize).forEachIndexed { index, chunk ->
            if (commands.writeChunk(index, chunk, LockCode.HIGH) !is result.Result.Success) return false
        }
        return commands.apply(LockCode.HIGH) is result.Result.Success
    }

    private companion object {
        /** What a chunk's frame takes beside the chunk: its operation, part, address, tag and number. */
        const val CHUNK_OVERHEAD = 11
    }
}
