package converters

import onekey.data.primitive.ProductId

/** Keeps a product id in a table as its number. */
class ProductIdConverter {
    companion object {
        @JvmStatic
        fun toProductId(value: Int?): ProductId? = value?.let(::ProductId)
    }
}
