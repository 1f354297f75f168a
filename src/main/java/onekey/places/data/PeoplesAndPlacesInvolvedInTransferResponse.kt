/*
 * Holds one transfer's ids for Moshi. The JSON name toolTransferId maps to transferId, the single
 * person and place ids may be null, and both id lists are required.
 */
package onekey.places.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PeoplesAndPlacesInvolvedInTransferResponse(
  @Json(name = "toolTransferId")
  public val transferId: Int,
  @Json(name = "toPersonId")
  public val toPersonId: Int?,
  @Json(name = "toPlaceId")
  public val toPlaceId: Int?,
  @Json(name = "fromPlaceIds")
  public val fromPlaceIds: List<Int>,
  @Json(name = "fromPeopleIds")
  public val fromPeopleIds: List<Int>
)
