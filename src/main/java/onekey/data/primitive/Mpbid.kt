/*
 * Wraps a ten-character hex identifier, kept in upper case, built either from a string or from a
 * product id and serial number id. The product id and serial number id are parsed back lazily from
 * fixed slices of that string. Equality, hashing and ordering all use the hex string alone.
 */
package onekey.data.primitive

import delegates.unsafeLazy
import hex.parseHex
import java.io.Serializable
import java.util.Locale
import utils.ByteUtils

/**
 * Is a concatenation of the hex values of the [ProductId] and serialNumberId.
 */

class Mpbid(hexString: String) : Serializable, Comparable<Mpbid> {

    val hexValue: String = hexString.uppercase(Locale.US)

    /**
     * Any other length throws IllegalArgumentException, e.g. a nine-character string.
     */
    init {
        //Explicitly is not silently ignored, or arbitrarily padded.
        require(hexValue.length == MPBID_LENGTH) {
            "hexValue must be of length $MPBID_LENGTH but is of length ${hexValue.length}: $hexValue"
        }
    }

    constructor(productId: ProductId, serialNumberId: Int) : this(
        ByteUtils.joinHex(productId.toHexString(PRODUCT_ID_PADDING), serialNumberId.negativeSerialNumberIdCheck()
        ))

    @delegate:Transient
    val productId: ProductId by unsafeLazy {
        // Characters 0 to 3 hold the product id.
        ProductId(parseHex(hexValue.substring(PRODUCT_ID_START, PRODUCT_ID_PADDING)))
    }

    @delegate:Transient
    val serialNumberId: Int by unsafeLazy {
        // Characters 4 to 9 hold the serial number id.
        parseHex(hexValue.substring(SERIAL_ID_START, SERIAL_ID_START + SERIAL_ID_PADDING))
    }

    /**
     * A string that represents all the information of this value.
     */
    fun asString(): String = hexValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Mpbid) return false

        if (hexValue != other.hexValue) return false

        return true
    }

    override fun hashCode(): Int = hexValue.hashCode()

    override fun toString(): String {
        return "Mpbid(hexValue='$hexValue')"
    }

    override fun compareTo(other: Mpbid): Int {
        return hexValue.compareTo(other.hexValue)
    }
}
