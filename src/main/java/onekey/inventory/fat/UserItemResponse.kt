package onekey.inventory.fat

import com.squareup.moshi.JsonClass
import onekey.data.primitive.Mpbid

/** The claimed item as the backend answers it, in the fields that [UserItemResponseJsonAdapter] reads and writes. */
@JsonClass(generateAdapter = true)
data class UserItemResponse(
    val id: Int,
    val isDeleted: Boolean,
    val isMissing: Boolean,
    val serviceAlertFrequency: Int,
    val status: Int,
    val mpbid: Mpbid?,
)
