package device.connection

/**
 * How a tool's answer is read: the [length] in bytes that the answer's payload takes (0: any length)
 * and the [decoder] that makes the value from its bytes (`app.firmware.DeviceProperties` holds one for each
 * kind of answer).
 */
class PayloadBuilder<out T>(val length: Int, val decoder: (List<Byte>) -> T) {
    /** The value of [bytes], or null when they are fewer than the [length] that the answer takes. */
    fun decode(bytes: List<Byte>): T? = if (bytes.size < length) null else decoder(bytes)
}
