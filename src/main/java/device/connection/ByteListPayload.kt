/*
 * Payload that returns its byte list as is; the ByteArray constructor converts the array into a
 * List first.
 */
package device.connection

import device.packet.Payload

data class ByteListPayload(val bytes: List<Byte>) : Payload() {
    constructor(bytes: ByteArray) : this(bytes.toList())

    override fun toByteList(): List<Byte> {
        return bytes
    }
}
