package onekey.places.data

import com.squareup.moshi.Json
import u9.r_2

/**
 * The JSON key "toolTransferId" maps to transferId. Both id lists are non-null but may be empty.
 */
@r_2(generateAdapter = true)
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
