/*
 * A Moshi-serialized note body whose item id is carried under the JSON key userItemId. Both fields
 * are required.
 */
package onekey.inventory.notes.data.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InventoryItemNoteRequest(
    @Json(name = "text") val text: String,
    @Json(name = "userItemId") val inventoryItemId: Int,
)
