/*
 * Carries a required product id and an optional firmware version, mapped to the JSON names
 * productId and firmwareVersion.
 */
package onekey.openlink.ota.data

import onekey.data.primitive.ProductId
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableFirmwareUpdatesRequest(
    @Json(name = "productId") val productId: ProductId,
    @Json(name = "firmwareVersion") val firmwareVersion: String?,
)
