/*
 * Wraps the list of transfers found under the JSON key transfers as transferItems; the list is
 * required.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferSignOffListResponse(
    @Json(name = "transfers") val transferItems: List<TransferSignOffResponse>
)
