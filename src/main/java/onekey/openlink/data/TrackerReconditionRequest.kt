/*
 * Request body pairing a ProductId with an integer serialNumberId, both JSON keys matching
 * property names.
 */
package onekey.openlink.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.ProductId

@JsonClass(generateAdapter = true)
data class TrackerReconditionRequest(
    @Json(name = "productId") val productId: ProductId,
    @Json(name = "serialNumberId") val serialNumberId: Int,
)
