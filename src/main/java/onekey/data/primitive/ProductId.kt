package onekey.data.primitive

import java.io.Serializable

/** A tool's product id: the number that the API and the tool itself report for its model. */
data class ProductId(val value: Int) : Serializable {
    companion object {
        /** The id of a product that isn't known. */
        fun Unknown() = ProductId(-1)
    }
}
