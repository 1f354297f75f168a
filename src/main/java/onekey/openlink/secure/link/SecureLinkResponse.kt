/*
 * Declares four secure-link responses, Done, Error, SendEncrypted and SendUnencrypted, each with
 * an mpbid and a string payload; SecureLinkResponseJsonAdapter tells them apart by the JSON action
 * label.
 */
package onekey.openlink.secure.link

import onekey.data.primitive.Mpbid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class SecureLinkResponse {
    /**
     * Declared on the base class so the payload of any response can be read without first matching
     * its subtype.
     */
    abstract val payload: String

    @JsonClass(generateAdapter = true)
    data class Done(
        @Json(name = "mpbid") val mpbid: Mpbid,
        @Json(name = "payload") override val payload: String
    ) : SecureLinkResponse()

    @JsonClass(generateAdapter = true)
    data class Error(
        @Json(name = "mpbid") val mpbid: Mpbid,
        @Json(name = "payload") override val payload: String
    ) : SecureLinkResponse()

    @JsonClass(generateAdapter = true)
    data class SendEncrypted(
        @Json(name = "mpbid") val mpbid: Mpbid,
        @Json(name = "payload") override val payload: String
    ) : SecureLinkResponse()

    @JsonClass(generateAdapter = true)
    data class SendUnencrypted(
        @Json(name = "mpbid") val mpbid: Mpbid,
        @Json(name = "payload") override val payload: String
    ) : SecureLinkResponse()
}
