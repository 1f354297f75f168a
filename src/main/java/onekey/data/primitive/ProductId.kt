package onekey.data.primitive

import app.util.convert.toHexPadded
import java.io.Serializable

/** A tool's product id: the number that the API and the tool itself report for its model. */
data class ProductId(val value: Int) : Serializable {
    /** The id in upper-case hex digits, padded with zeros to [length]. */
    fun toHexString(length: Int) = value.toHexPadded(length)

    companion object {
        /** The id of a product that isn't known. */
        fun Unknown() = ProductId(-1)
    }
}
