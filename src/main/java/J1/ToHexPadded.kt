package J1

import app.util.convert.toHexPadded as hexPadded

/** app.util.convert's padded hex form of an Int, under the name that the address and CRC adapters import. */
fun Int.toHexPadded(length: Int): String = hexPadded(length)
