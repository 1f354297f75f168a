/*
 * One item's new sign-off status, keyed by userItemId; both fields are required.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import transfer.signoff.model.SignOffStatus

@JsonClass(generateAdapter = true)
data class TransferUpdateInstanceRequest(
  @Json(name = "userItemId") val userItemId: Int,
  @Json(name = "signOffStatus") val signOffStatus: SignOffStatus,
)
