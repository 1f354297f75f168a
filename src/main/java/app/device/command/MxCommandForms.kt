package app.device.command

import app.core.BinaryData
import app.device.payload.CommandPayload
import app.device.request.devices.CommandRequest
import app.firmware.DeviceProperties
import device.connection.CommandType
import device.connection.LockCode
import device.connection.PayloadBuilder
import device.packet.Payload
import onekey.openlink.data.address.ObjectAddress

/** The readers of [DeviceProperties] in the getter form that the MX command set (`ToolCommandExecutor`) calls them by. */
internal fun DeviceProperties.getChannels() = channels
internal fun DeviceProperties.getMode() = mode
internal fun DeviceProperties.getCount() = count

/** The object's address as a request's bytes. */
internal fun ObjectAddress.getBytes(): BinaryData = bytes

/** Several reads in one request: their frames one after the other, answered as one. */
class MultiReadRequest<out T>(commandType: CommandType, payloads: List<CommandPayload>, lockCode: LockCode, builder: PayloadBuilder<T>) :
    CommandRequest<T>(commandType, MultiPayload(payloads), lockCode, builder)

private class MultiPayload(private val payloads: List<CommandPayload>) : Payload() {
    override fun toByteList(): List<Byte> = payloads.flatMap { it.toByteList() }
}
