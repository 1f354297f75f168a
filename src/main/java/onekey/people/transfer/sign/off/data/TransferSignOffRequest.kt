/*
 * Sign-off payload holding per-item status updates and notes; both fields are required and
 * non-null.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferSignOffRequest(
  @Json(name = "instances") val instances: List<TransferUpdateInstanceRequest>,
  @Json(name = "notes") val notes: String,
)
