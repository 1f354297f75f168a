/*
 * Request body whose single Mpbid property travels under JSON key deviceMpbid.
 */
package onekey.openlink.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.Mpbid

@JsonClass(generateAdapter = true)
data class DissociateRequest(
    @Json(name = "deviceMpbid") val toolMpbid: Mpbid,
)
