/*
 * Request body pairing a tool and a card by their Mpbid values and ownership claim keys. The tool
 * id is serialized under deviceMpbid.
 */
package onekey.openlink.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.Mpbid

@JsonClass(generateAdapter = true)
data class AssociateRequest(
    @Json(name = "deviceMpbid")
    val toolMpbid: Mpbid,
    @Json(name = "cardMpbid")
    val cardMpbid: Mpbid,
    @Json(name = "toolOwnershipClaimKey")
    val toolOwnershipClaimKey: String,
    @Json(name = "cardOwnershipClaimKey")
    val cardOwnershipClaimKey: String
)
