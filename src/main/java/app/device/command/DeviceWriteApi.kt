/*
 * Declares the suspend write operations for a device, which DeviceWriter implements by building
 * payloads and queuing them on an InteractionQueue. Most take a LockCode priority and return the
 * raw reply as a list of BinaryData. sendFilePayload, sendOtaStart, sendOtaConfig, sendOtaChunk
 * and writeDeviceConfig take no priority, and DeviceWriter sends them at LockCode.HIGH.
 */
package app.device.command

import onekey.data.primitive.ProductId
import app.core.BinaryData
import device.connection.CommandSource
import device.connection.LockCode
import result.DeviceResult
import sound.Tone
import transfer.FileTransferState

interface DeviceWriteApi : CommandSource {
    /**
     * In DeviceWriter, protocolVersion also limits the chunk size, which is protocolVersion minus
     * 9 capped at 246. callback is nullable and is passed unchanged to the batched transfer.
     */
    suspend fun sendFilePayload(
        filePayload: ByteArray,
        protocolVersion: Int,
        callback: FileTransferState?,
    ): DeviceResult<*>

    suspend fun setLock(
        state: Int,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>>

    suspend fun identify(
        priority: LockCode,
    ): DeviceResult<List<BinaryData>>

    suspend fun setTime(
        currentTime: Int,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>>

    suspend fun sendOtaStart(): DeviceResult<List<BinaryData>>

    suspend fun sendOtaConfig(): DeviceResult<List<BinaryData>>

    suspend fun sendOtaChunk(): DeviceResult<List<BinaryData>>

    suspend fun sendOtaPacket(
        priority: LockCode,
    ): DeviceResult<List<BinaryData>>

    suspend fun setPassword(
        password: String, priority: LockCode,
    ): DeviceResult<List<BinaryData>>

    suspend fun playBuzzer(
        priority: LockCode,
        tone: Tone,
    ): DeviceResult<List<BinaryData>>

    suspend fun stopBuzzer(priority: LockCode): DeviceResult<List<BinaryData>>

    suspend fun unlockDevice(
        priority: LockCode,
    ): DeviceResult<List<BinaryData>>

    suspend fun setCutStopLocked(
        locked: Boolean,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>>

    suspend fun setCutStopEnabled(
        enabled: Boolean,
        priority: LockCode,
    ): DeviceResult<List<BinaryData>>

    suspend fun writeDeviceConfig(
        modelCode: Int,
        productId: ProductId,
    ): DeviceResult<List<BinaryData>>
}
