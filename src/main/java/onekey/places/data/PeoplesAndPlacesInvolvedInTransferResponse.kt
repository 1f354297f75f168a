package onekey.places.data

import u9.p_2
import u9.r_2

/**
 * The JSON key "toolTransferId" maps to transferId. Both id lists are non-null but may be empty.
 */
@r_2(generateAdapter = true)
public data class PeoplesAndPlacesInvolvedInTransferResponse(
  @p_2(name = "toolTransferId")
  public val transferId: Int,
  @p_2(name = "toPersonId")
  public val toPersonId: Int?,
  @p_2(name = "toPlaceId")
  public val toPlaceId: Int?,
  @p_2(name = "fromPlaceIds")
  public val fromPlaceIds: List<Int>,
  @p_2(name = "fromPeopleIds")
  public val fromPeopleIds: List<Int>
)
