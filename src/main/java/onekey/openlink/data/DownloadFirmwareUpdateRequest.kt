/*
 * Request body pairing a ProductId with a firmware file name, both JSON keys matching property
 * names.
 */
package onekey.openlink.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.ProductId

@JsonClass(generateAdapter = true)
data class DownloadFirmwareUpdateRequest(
    @Json(name = "productId") val productId: ProductId,
    @Json(name = "fileName") val fileName: String,
)
