@file:JvmName("MpbidKt")

package onekey.data.primitive

import app.util.convert.ValueHelpers

/**
 * Four product id digits plus six serial id digits.
 */
const val MPBID_LENGTH = 10
const val PRODUCT_ID_START = 0
const val PRODUCT_ID_PADDING = 4
const val SERIAL_ID_START = 4
const val SERIAL_ID_PADDING = 6

/**
 * Formats this serial number id as hex padded to [SERIAL_ID_PADDING] characters;
 * for negative ids only the last [SERIAL_ID_PADDING] characters are kept.
 */
internal fun Int.negativeSerialNumberIdCheck(): String {
    return if (this >= 0) {
        ValueHelpers.toHexPadded(this, SERIAL_ID_PADDING)
    } else {
        convertNegativeSerialId()
    }
}

/**
 * If the padded hex is longer than six characters, only the last six are kept, e.g. FFFFFFFF
 * becomes FFFFFF.
 */
private fun Int.convertNegativeSerialId(): String {
    val hexSerialId = ValueHelpers.toHexPadded(this, SERIAL_ID_PADDING)
    return if (hexSerialId.length > SERIAL_ID_PADDING) {
        hexSerialId.substring(hexSerialId.length - SERIAL_ID_PADDING)
    } else {
        ValueHelpers.toHexPadded(this, SERIAL_ID_PADDING)
    }
}
