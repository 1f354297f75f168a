/*
 * Moshi adapter reading a ProductId from a JSON integer and writing back its value.
 */
package onekey.data.primitive

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import onekey.data.moshi.MoshiAdapter

class ProductIdMoshiAdapter : MoshiAdapter {
    @FromJson
    fun fromJson(value: Int) = ProductId(value)

    @ToJson
    fun toJson(productId: ProductId) = productId.value
}
