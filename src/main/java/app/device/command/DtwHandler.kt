/*
 * Implements the DTW operations by building one payload per call, always addressed with deviceId()
 * and typed PayloadTypeDefault. Each payload is wrapped in a request tagged with its CommandType
 * and passed to the inherited interactionQueue, whose Result is returned unchanged. Writes use a
 * CommandPayload whose content list carries the data, while reads use a ReadPayload whose write
 * list carries a single registry constant. Every method except readDtwRecords decodes the response
 * with the channels extractor. The handler keeps no state of its own and uses toolRequests only
 * for its dataFactory encoders.
 */
package app.device.command

import app.core.BinaryData
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.ToolRequestBuilder
import app.device.request.devices.CommandRequest
import app.device.request.devices.ReadRequest
import app.device.request.devices.ToolCommandRegistry
import app.firmware.DeviceProperties
import app.result.Result
import app.util2.Utils
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode

/**
 * DTW operation commands.
 */

class DtwHandler(
    interactionQueue: InteractionQueue,
    private val toolRequests: ToolRequestBuilder,
    private val toolPayloadExtractors: DeviceProperties
) : BaseCommandHandler(interactionQueue), DtwCommands {

    /**
     * Sends the delete-records command under the dtwDeleteRead tag with the dtwDeleteWrite
     * constant as the only content item, so no caller data goes into the payload.
     */
    override suspend fun writeDtwDeleteRecords(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.dtwDeleteRead.value,
            type = PayloadType.PayloadTypeDefault,
            content = Utils.singletonListOf(ToolCommandRegistry.WriteValues.dtwDeleteWrite.value)
        )

        val request = CommandRequest(
            commandType = CommandType.WRITE_DTW_DELETE_RECORDS,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        // The queue's Result is passed back as-is, so a failure arrives inside it rather than
        // being handled here; every method below does the same.
        return interactionQueue.queue(request)
    }

    /**
     * Reads the certification by sending the dtwCertificationWrite constant as the single write
     * entry under the dtwCertificationRead tag.
     */
    override suspend fun readDtwCertification(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = ReadPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.dtwCertificationRead.value,
            type = PayloadType.PayloadTypeDefault,
            write = Utils.singletonListOf(ToolCommandRegistry.WriteValues.dtwCertificationWrite.value)
        )

        val request = CommandRequest(
            commandType = CommandType.READ_DTW_CERTIFICATION,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        return interactionQueue.queue(request)
    }

    /**
     * Content order is index then timeout, the reverse of the parameter order: index 3 and timeout
     * 500 give a 1-byte number 3 followed by a 4-byte number 500. The dtwRecordsIndexRead tag is
     * also the one readDtwRecords uses.
     */
    override suspend fun writeDtwRecordsIndex(timeout: Int, index: Int, lockCode: LockCode): Result<List<BinaryData>> {
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.dtwRecordsIndexRead.value,
            type = PayloadType.PayloadTypeDefault,
            content = Utils.listOf(
                toolRequests.dataFactory.ofNumber(1, index),
                toolRequests.dataFactory.ofNumber(4, timeout),
            )
        )

        val request = CommandRequest(
            commandType = CommandType.WRITE_DTW_RECORDS_INDEX,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        return interactionQueue.queue(request)
    }

    /**
     * The flag becomes a 1-byte number, 1 for true and 0 for false, followed by the settings byte
     * unchanged, so true with settings 5 gives the items 1 and 5. The tag matches
     * readDtwSettingsLockPasscode.
     */
    override suspend fun writeDtwSettingsLockPasscode(
        enableLockPasscode: Boolean,
        settings: Byte,
        lockCode: LockCode
    ): Result<List<BinaryData>> {
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.dtwLockPasscodeRead.value,
            type = PayloadType.PayloadTypeDefault,
            content = Utils.listOf(
                toolRequests.dataFactory.ofNumber(1, if (enableLockPasscode) 1 else 0),
                toolRequests.dataFactory.ofByte(settings),
            )
        )

        val request = CommandRequest(
            commandType = CommandType.WRITE_DTW_SETTINGS_LOCK_PASSCODE,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        return interactionQueue.queue(request)
    }

    /**
     * Reads the record count with the dtwNumberOfRecordsWrite constant as the sole write entry.
     */
    override suspend fun readDtwNumberOfRecords(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = ReadPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.dtwNumberOfRecordsRead.value,
            type = PayloadType.PayloadTypeDefault,
            write = Utils.singletonListOf(ToolCommandRegistry.WriteValues.dtwNumberOfRecordsWrite.value)
        )

        val request = CommandRequest(
            commandType = CommandType.READ_DTW_NUMBER_OF_RECORDS,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        return interactionQueue.queue(request)
    }

    /**
     * Shares the dtwRecordsIndexRead tag with writeDtwRecordsIndex but sends the dtwRecordsWrite
     * constant.
     */
    override suspend fun readDtwRecords(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = ReadPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.dtwRecordsIndexRead.value,
            type = PayloadType.PayloadTypeDefault,
            write = Utils.singletonListOf(ToolCommandRegistry.WriteValues.dtwRecordsWrite.value)
        )

        // Unlike the other methods, this uses a ReadRequest whose builder is the value of
        // recordsBuilder rather than the channels extractor, so that builder decides the
        // response's shape.
        val request = ReadRequest(
            commandType = CommandType.READ_DTW_RECORDS,
            payload = payload,
            lockCode = lockCode,
            builder = toolPayloadExtractors.recordsBuilder.value
        )

        return interactionQueue.queue(request)
    }

    /**
     * Reads back the passcode settings under the same tag that writeDtwSettingsLockPasscode writes
     * to.
     */
    override suspend fun readDtwSettingsLockPasscode(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = ReadPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.dtwLockPasscodeRead.value,
            type = PayloadType.PayloadTypeDefault,
            write = Utils.singletonListOf(ToolCommandRegistry.WriteValues.dtwLockPasscodeWrite.value)
        )

        val request = CommandRequest(
            commandType = CommandType.READ_DTW_SETTINGS_LOCK_PASSCODE,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        return interactionQueue.queue(request)
    }

    /**
     * Reads calibration with the dtwCalibrationWrite constant as the only write entry.
     */
    override suspend fun readDtwCalibration(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = ReadPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.dtwCalibrationRead.value,
            type = PayloadType.PayloadTypeDefault,
            write = Utils.singletonListOf(ToolCommandRegistry.WriteValues.dtwCalibrationWrite.value)
        )

        val request = CommandRequest(
            commandType = CommandType.READ_DTW_CALIBRATION,
            payload = payload,
            lockCode = lockCode,
            extractor = toolPayloadExtractors.channels
        )

        return interactionQueue.queue(request)
    }
}
