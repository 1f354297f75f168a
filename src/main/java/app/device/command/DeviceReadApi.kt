/*
 * Declares the suspend read operations for a device, each returning a DeviceResult. Most give the
 * raw reply as a list of BinaryData, while serial number, device state, version, password check
 * and status info give a String, DeviceState or FirmwareVersion. It extends CommandSource, so an
 * implementation can name itself as the source of the commands it queues.
 */
package app.device.command

import app.core.BinaryData
import app.firmware.FirmwareVersion
import device.connection.CommandSource
import device.connection.LockCode
import request.DeviceState
import result.DeviceResult

interface DeviceReadApi : CommandSource {
    /**
     * This is the only read here that takes no LockCode priority.
     */
    suspend fun onNotification(): DeviceResult<List<BinaryData>>

    suspend fun readStatus(priority: LockCode): DeviceResult<List<BinaryData>>

    suspend fun readSettings(priority: LockCode): DeviceResult<List<BinaryData>>

    suspend fun readDeviceInfo(priority: LockCode): DeviceResult<List<BinaryData>>

    suspend fun readSerialNumber(priority: LockCode): DeviceResult<String>

    suspend fun readDeviceState(priority: LockCode): DeviceResult<DeviceState>

    suspend fun readVersion(priority: LockCode): DeviceResult<String>

    suspend fun readRegister(
        register: Int,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>>

    suspend fun readClock(priority: LockCode): DeviceResult<List<BinaryData>>

    suspend fun readStatusInfo(priority: LockCode): DeviceResult<FirmwareVersion>

    suspend fun readCutStop(priority: LockCode): DeviceResult<List<BinaryData>>

    suspend fun verifyPassword(
        password: String,
        priority: LockCode,
    ): DeviceResult<String>

    suspend fun readWithKey(
        key: String,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>>
}
