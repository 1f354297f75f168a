package payload

import app.core.BinaryData

/** The tool's payloads ([app.device.payload]) under the names and arguments that the tool's writes (`DeviceWriter`) give them. */
typealias PayloadType = app.device.payload.PayloadType

/** Writes [payload] under [registerValue] of the object at [command], on the part of the tool that [payloadBuilder] names. */
fun CommandPayload(command: BinaryData, registerValue: BinaryData, payloadBuilder: PayloadType, payload: List<BinaryData>) =
    app.device.payload.CommandPayload(command, registerValue, payloadBuilder, payload)
