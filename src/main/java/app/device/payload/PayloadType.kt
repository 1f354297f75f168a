package app.device.payload

/** Which part of a tool a request is for: the tool itself ([Default]) or its Bluetooth module ([PayloadTypeBle]). */
enum class PayloadType(val code: Byte) {
    Default(0),
    PayloadTypeBle(1);

    companion object {
        val PayloadTypeDefault = Default
    }
}
