/*
 * Pairs a product id with a file name; both are required and must be non-null in JSON.
 */
package onekey.openlink.ota.data

import onekey.data.primitive.ProductId
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadFirmwareUpdateRequest(
    @Json(name = "productId") val productId: ProductId,
    @Json(name = "fileName") val fileName: String,
)
