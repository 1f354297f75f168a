package app.device.command

/** A record header's two leading numbers, each read from two bytes (`app.firmware.HeaderPairParser`). */
data class HeaderPair(val first: Long, val second: Long)
