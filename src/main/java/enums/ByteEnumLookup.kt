package enums

import request.DeviceState

/** A tool's wireless mode state as its one byte gives it: 0 is off, any other value on (as `parseWirelessMode` reads it). */
enum class ByteEnumLookup : DeviceState {
    Off, On;

    companion object {
        fun fromByte(value: Byte): ByteEnumLookup = if (value == 0.toByte()) Off else On
    }
}
