/*
 * A Moshi-serialized note on an inventory item. Only id and text are required, and every other
 * field may be absent or null. The JSON key createdBySurName differs in case from its property.
 */
package onekey.inventory.notes.data.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InventoryItemNote(
    @Json(name = "id") val id: String,
    @Json(name = "inventoryItemId") val inventoryItemId: Int?,
    @Json(name = "text") val text: String,
    @Json(name = "createdBySurName") val createdBySurname: String?,
    @Json(name = "createdByGivenName") val createdByGivenName: String?,
    @Json(name = "createdByEmail") val createdByEmail: String?,
    @Json(name = "createdOn") val createdOn: Date?,
)
