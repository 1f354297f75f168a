/*
 * Note text plus an item id; the Kotlin property itemId is read and written as the JSON key
 * userItemId.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateInventoryItemNoteRequest(
    @Json(name = "text") var text: String,
    @Json(name = "userItemId") var itemId: Int,
)
