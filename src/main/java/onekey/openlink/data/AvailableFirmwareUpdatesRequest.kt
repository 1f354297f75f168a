/*
 * Request body asking for the firmware updates for a product. firmwareVersion may be null or
 * absent.
 */
package onekey.openlink.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.ProductId

@JsonClass(generateAdapter = true)
data class AvailableFirmwareUpdatesRequest(
    @Json(name = "productId")
    val productId: ProductId,
    @Json(name = "firmwareVersion")
    val firmwareVersion: String?
)
