package onekey.account.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of the request that deletes the signed-in user's account. */
@JsonClass(generateAdapter = true)
data class DeleteAccountRequest(
    @Json(name = "accountId") val accountId: String
)
