/*
 * Reads a JSON object with five names into a PeoplesAndPlacesInvolvedInTransferResponse and writes
 * it back. Three adapters cover the five fields: one for the required id, one shared by the two
 * nullable ids and one shared by the two id lists. fromJson fills local slots in one pass, then
 * collects every required field that was null or absent, and either throws or builds the response.
 */
package onekey.places.data

import B.q0_2
import B.r0_2
import M9.d_2
import u9.A_2
import u9.E_2
import u9.I_2
import u9.q_2
import u9.s_2
import u9.v_2

public class PeoplesAndPlacesInvolvedInTransferResponseJsonAdapter(
  moshi: E_2,
) : q_2<PeoplesAndPlacesInvolvedInTransferResponse>() {
  private val options: v_2.a_2 =
      v_2.a_2.a("toolTransferId", "toPersonId", "toPlaceId", "fromPlaceIds", "fromPeopleIds")

  private val transferIdAdapter: q_2<Int> = moshi.c(Int::class.java, emptySet(),
      "transferId")

  /**
   * Int::class.javaObjectType, unlike the Int::class.java used for transferId, requests the
   * nullable boxed type. This adapter also serves toPlaceId.
   */
  private val toPersonIdAdapter: q_2<Int?> = moshi.c(Int::class.javaObjectType, emptySet(),
      "toPersonId")

  private val fromPlaceIdsAdapter: q_2<List<Int>> =
      moshi.c(I_2.d(List::class.java, Int::class.javaObjectType), emptySet(), "fromPlaceIds")

  /**
   * The capacity of 72 leaves room for the 64 characters built: 21 for the prefix, 42 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("PeoplesAndPlacesInvolvedInTransferResponse")
      append(')') }

  override fun fromJson(reader: v_2): PeoplesAndPlacesInvolvedInTransferResponse {
    var result0: Int? = null
    var result2: Int? = null
    var result3: Int? = null
    var result4: List<Int>? = null
    var result5: List<Int>? = null
    var set0: Boolean = false
    var set4: Boolean = false
    var set5: Boolean = false
    var missing: Set<String> = emptySet()
    reader.b()
    while (true) {
      val options1 = reader.f()
      if (!options1) break
      when (reader.v(options)) {
        -1 -> {
          reader.z()
          reader.B()
        }

        0 -> {
          val result =
              transferIdAdapter.fromJson(reader)
          if (result == null) {
            set0 = true
            missing = r0_2.i("transferId", "toolTransferId", reader, missing)
          } else {
            result0 = result
          }
        }

        // The two nullable ids skip the missing check, so a null or absent toPersonId or toPlaceId
        // just leaves its slot null. A later duplicate name overwrites an earlier value.
        1 -> result2 = toPersonIdAdapter.fromJson(reader)
        2 -> result3 = toPersonIdAdapter.fromJson(reader)
        3 -> {
          val result =
              fromPlaceIdsAdapter.fromJson(reader)
          if (result == null) {
            set4 = true
            missing = r0_2.i("fromPlaceIds", "fromPlaceIds", reader, missing)
          } else {
            result4 = result
          }
        }

        // fromPeopleIds reuses the place-list adapter, but if it reads null it records its own
        // name.
        4 -> {
          val result =
              fromPlaceIdsAdapter.fromJson(reader)
          if (result == null) {
            set5 = true
            missing = r0_2.i("fromPeopleIds", "fromPeopleIds", reader, missing)
          } else {
            result5 = result
          }
        }
      }
    }
    reader.d()
    if (result0 == null && !set0) {
      missing = q0_2.e("transferId", "toolTransferId", reader, missing)
    }
    if (result4 == null && !set4) {
      missing = q0_2.e("fromPlaceIds", "fromPlaceIds", reader, missing)
    }
    if (result5 == null && !set5) {
      missing = q0_2.e("fromPeopleIds", "fromPeopleIds", reader, missing)
    }
    // Example: {"toolTransferId":5,"fromPlaceIds":[1],"fromPeopleIds":[]} leaves missing empty and
    // yields transferId 5, both nullable ids null, and the two lists.
    if (missing.size == 0) {
      return PeoplesAndPlacesInvolvedInTransferResponse(
        transferId = result0!!,
        toPersonId = result2,
        toPlaceId = result3,
        fromPlaceIds = result4!!,
        fromPeopleIds = result5!!
      )
    } else {
      throw s_2(missing.joinToString(separator = "\n"))
    }
  }

  override fun toJson(writer: A_2, `value`: PeoplesAndPlacesInvolvedInTransferResponse?) {
    if (`value` == null) {
      throw d_2("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.g("toolTransferId")
    transferIdAdapter.toJson(writer, `value`.transferId)
    writer.g("toPersonId")
    // writer.g runs for toPersonId and toPlaceId even when they are null, and the null value is
    // passed to the adapter as is.
    toPersonIdAdapter.toJson(writer, `value`.toPersonId)
    writer.g("toPlaceId")
    toPersonIdAdapter.toJson(writer, `value`.toPlaceId)
    writer.g("fromPlaceIds")
    fromPlaceIdsAdapter.toJson(writer, `value`.fromPlaceIds)
    writer.g("fromPeopleIds")
    fromPlaceIdsAdapter.toJson(writer, `value`.fromPeopleIds)
    writer.e()
  }
}
