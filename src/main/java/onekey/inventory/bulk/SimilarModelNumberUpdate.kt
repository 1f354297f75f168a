package onekey.inventory.bulk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
   generateAdapter = true
)
/**
 * All three fields are required; its adapter fails when any of them is missing or null.
 */
data class SimilarModelNumberUpdate(
   @Json(name = "existingUserItemId")
   val existingUserItemId: Long,
   @Json(name = "manufacturerId")
   val manufacturerId: Long,
   @Json(name = "modelNumber")
   val modelNumber: String
) {
   /** The item by its id, as the item's update names it; an item without a manufacturer sends -1. */
   constructor(itemId: Long, manufacturerId: Long?, modelNumber: String) : this(itemId, manufacturerId ?: -1L, modelNumber)
}
