/*
 * Holds the add-and-claim result: a required user item, plus an optional item URL and an optional
 * ownership status of type SecurityContextResponse.
 */
package onekey.inventory.fat

import moshi.Json
import moshi.JsonClass
import onekey.data.securitycontext.SecurityContextResponse

@JsonClass(generateAdapter = true)
public data class AddToInventoryAndClaimResponse(
  @Json(name = "userItemUrl") public val userItemUrl: String?,
  @Json(name = "userItem") public val userItem: UserItemResponse,
  @Json(name = "ownershipStatus") public val ownershipStatus: SecurityContextResponse?,
)
