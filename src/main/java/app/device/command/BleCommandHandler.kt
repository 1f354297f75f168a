package app.device.command

import app.core.BinaryData
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.BleRequestBuilder
import app.device.request.devices.CommandRequest
import app.device.request.devices.ToolCommandRegistry
import app.firmware.DecoderRegistry
import app.firmware.FirmwareVersion
import app.request.DeviceState
import app.result.Result
import app.util2.Utils
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import time.DateProvider

/**
 * Handles BLE-specific device commands.
 */
class BleCommandHandler(
    interactionQueue: InteractionQueue,
    private val requests: BleRequestBuilder,
    private val blePayloadExtractors: DecoderRegistry,
    private val dateProvider: DateProvider
) : BaseCommandHandler(interactionQueue), DeviceReadApi {

    /**
     * Reads the BLE MPBID.
     *
     * @param lockCode Lock code for the request
     * @return Result containing the MPBID string
     */
    override suspend fun readSerialNumber(lockCode: LockCode): Result<String> {
        // The read is sent with the mpbidWrite value as its only write entry. fieldCache.value
        // turns the response into the String result; the other extractors here give a list, a
        // DeviceState or a FirmwareVersion.
        val payload = ReadPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.mpbidRead.value,
            type = PayloadType.PayloadTypeBle,
            write = Utils.singletonListOf(ToolCommandRegistry.WriteValues.mpbidWrite.value)
        )
        // The extractor sets the result type. Switching it changes what the caller gets back even
        // when the payload is the same.
        val request = CommandRequest(
            commandType = CommandType.READ_BLE_MPBID,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.fieldCache.value
        )

        // Nothing is sent here. The request goes on the interaction queue, and the Result it
        // returns is handed straight back.
        return interactionQueue.queue(request)
    }

    /**
     * Disables the shipping mode of the device.
     *
     * @param lockCode Lock code for the request
     * @return Result containing the response data list
     */
    override suspend fun readStatus(lockCode: LockCode): Result<List<BinaryData>> {
        // This sends the disable-shipping-mode write under the shippingModeId address, not
        // deviceId() like the other writes in this class.
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.shippingModeId.value,
            tag = ToolCommandRegistry.ReadValues.shippingModeRead.value,
            type = PayloadType.PayloadTypeBle,
            content = Utils.singletonListOf(ToolCommandRegistry.WriteValues.disableShippingModeWrite.value)
        )
        // listCache is passed as is, while fieldCache, chunkCache, byteEnumCache and
        // fourFieldCache are read through .value.
        val request = CommandRequest(
            commandType = CommandType.WRITE_DISABLE_SHIPPING_MODE,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.listCache
        )

        return interactionQueue.queue(request)
    }

    /**
     * Writes the OKC associate command.
     *
     * @param lockCode Lock code for the request
     * @return Result containing the response data list
     */
    override suspend fun readSettings(lockCode: LockCode): Result<List<BinaryData>> {
        // readCutStop uses the same okcRead tag. Only the content value (associate here,
        // dissociate there) tells the two apart.
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.okcRead.value,
            type = PayloadType.PayloadTypeBle,
            content = Utils.singletonListOf(ToolCommandRegistry.WriteValues.okcAssociateWrite.value)
        )
        val request = CommandRequest(
            commandType = CommandType.WRITE_OKC_ASSOCIATE,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.listCache
        )

        return interactionQueue.queue(request)
    }

    /**
     * Writes the default password, always with the HIGH lock code.
     *
     * @return Result containing the response data list
     */
    override suspend fun onNotification(): Result<List<BinaryData>> {
        // HIGH is always used. This method takes no lock code, so callers cannot pick another.
        val lockCode = LockCode.HIGH
        // readWithKey shares the passwordRead tag. Here the content is the fixed default password
        // value, not a caller string.
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.passwordRead.value,
            type = PayloadType.PayloadTypeBle,
            content = Utils.singletonListOf(ToolCommandRegistry.WriteValues.defaultPasswordWrite.value)
        )
        val request = CommandRequest(
            commandType = CommandType.WRITE_DEFAULT_PASSWORD,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.listCache
        )

        return interactionQueue.queue(request)
    }

    /**
     * Writes the identify command.
     *
     * @param lockCode Lock code for the request
     * @return Result containing the response data list
     */
    override suspend fun readDeviceInfo(lockCode: LockCode): Result<List<BinaryData>> {
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.identifyRead.value,
            type = PayloadType.PayloadTypeBle,
            content = Utils.singletonListOf(ToolCommandRegistry.WriteValues.identifyWrite.value)
        )
        val request = CommandRequest(
            commandType = CommandType.WRITE_IDENTIFY,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.listCache
        )

        return interactionQueue.queue(request)
    }

    /**
     * Reads the wireless mode state as a raw data list.
     */
    override suspend fun readClock(lockCode: LockCode): Result<List<BinaryData>> {
        // The payload and command type are the same as in readDeviceState. Only the extractor
        // differs: listCache gives the raw list, byteEnumCache gives a DeviceState.
        val payload = requests.readWirelessModePayload()
        val request = CommandRequest(
            commandType = CommandType.READ_WIRELESS_MODE_STATE,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.listCache
        )

        return interactionQueue.queue(request)
    }

    /**
     * Reads the tracking tag ownership claim key using the given password.
     *
     * @param password The password sent with the request
     * @param lockCode Lock code for the request
     * @return Result containing the claim key string
     */
    override suspend fun verifyPassword(password: String, lockCode: LockCode): Result<String> {
        // The caller's password is the only content, encoded by dataFactory.ofString. chunkCache
        // builds the String result, as in readVersion.
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.trackingTagClaimKeyRead.value,
            type = PayloadType.PayloadTypeBle,
            content = Utils.singletonListOf(requests.dataFactory.ofString(password))
        )
        val request = CommandRequest(
            commandType = CommandType.READ_TRACKING_TAG_OWNERSHIP_CLAIM_KEY,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.chunkCache.value
        )

        return interactionQueue.queue(request)
    }

    /**
     * Reads the wireless mode state of the device.
     *
     * @param lockCode Lock code for the request
     * @return Result containing the device state
     */
    override suspend fun readDeviceState(lockCode: LockCode): Result<DeviceState> {
        // This is the same wireless-mode read as readClock, but byteEnumCache decodes it into a
        // DeviceState.
        val payload = requests.readWirelessModePayload()
        val request = CommandRequest(
            commandType = CommandType.READ_WIRELESS_MODE_STATE,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.byteEnumCache.value
        )

        return interactionQueue.queue(request)
    }

    /**
     * Writes the given BLE password.
     *
     * @param password The password to write
     * @param lockCode Lock code for the request
     * @return Result containing the response data list
     */
    override suspend fun readWithKey(password: String, lockCode: LockCode): Result<List<BinaryData>> {
        // This uses the same passwordRead tag as onNotification, but sends the caller's password
        // under the caller's lock code.
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.passwordRead.value,
            type = PayloadType.PayloadTypeBle,
            content = Utils.singletonListOf(requests.dataFactory.ofString(password))
        )
        val request = CommandRequest(
            commandType = CommandType.WRITE_PASSWORD_BLE,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.listCache
        )

        return interactionQueue.queue(request)
    }

    /**
     * Reads the BLE ownership claim key.
     *
     * @param lockCode Lock code for the request
     * @return Result containing the claim key string
     */
    override suspend fun readVersion(lockCode: LockCode): Result<String> {
        // This is a ReadPayload whose only write entry is bleOwnershipClaimKeyWrite. The claim key
        // comes back through chunkCache as a String.
        val payload = ReadPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.bleOwnershipClaimKeyRead.value,
            type = PayloadType.PayloadTypeBle,
            write = Utils.singletonListOf(ToolCommandRegistry.WriteValues.bleOwnershipClaimKeyWrite.value)
        )
        val request = CommandRequest(
            commandType = CommandType.READ_BLE_OWNERSHIP_CLAIM_KEY,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.chunkCache.value
        )

        return interactionQueue.queue(request)
    }

    /**
     * Writes the given time value as a 4-byte number.
     *
     * @param register The time value to write
     * @param lockCode Lock code for the request
     * @return Result containing the response data list
     */
    override suspend fun readRegister(register: Int, lockCode: LockCode): Result<List<BinaryData>> {
        // The width is fixed at 4 bytes, the size of an Int, so the whole value is covered. For
        // example, 1000000 is 0x000F4240, which takes all 4 bytes.
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.timeRead.value,
            type = PayloadType.PayloadTypeBle,
            content = Utils.singletonListOf(requests.dataFactory.ofNumber(4, register))
        )
        val request = CommandRequest(
            commandType = CommandType.WRITE_TIME_BLE,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.listCache
        )

        return interactionQueue.queue(request)
    }

    /**
     * Writes the OKC dissociate command.
     *
     * @param lockCode Lock code for the request
     * @return Result containing the response data list
     */
    override suspend fun readCutStop(lockCode: LockCode): Result<List<BinaryData>> {
        // This shares the okcRead tag with readSettings. Here the content is the dissociate value.
        val payload = CommandPayload(
            address = ToolCommandRegistry.ConstantValues.deviceId(),
            tag = ToolCommandRegistry.ReadValues.okcRead.value,
            type = PayloadType.PayloadTypeBle,
            content = Utils.singletonListOf(ToolCommandRegistry.WriteValues.okcDissociateWrite.value)
        )
        val request = CommandRequest(
            commandType = CommandType.WRITE_OKC_DISSOCIATE,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.listCache
        )

        return interactionQueue.queue(request)
    }

    /**
     * Reads the BLE firmware version.
     *
     * @param lockCode Lock code for the request
     * @return Result containing the firmware version
     */
    override suspend fun readStatusInfo(lockCode: LockCode): Result<FirmwareVersion> {
        // This is the only payload in this class with no write list. It uses the firmwareVersionId
        // address, not deviceId().
        val payload = ReadPayload(
            address = ToolCommandRegistry.ConstantValues.firmwareVersionId.value,
            tag = ToolCommandRegistry.ReadValues.firmwareVersionRead.value,
            type = PayloadType.PayloadTypeBle
        )
        // fourFieldCache.value decodes the response into a FirmwareVersion rather than raw data.
        val request = CommandRequest(
            commandType = CommandType.READ_BLE_FIRMWARE_VERSION,
            payload = payload,
            lockCode = lockCode,
            extractor = blePayloadExtractors.fourFieldCache.value
        )

        return interactionQueue.queue(request)
    }
}
