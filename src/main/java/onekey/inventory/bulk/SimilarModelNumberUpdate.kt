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
)
