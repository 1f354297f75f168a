/*
 * Reads a JSON object with the names kitCount and instances into a KitsInvolvedInTransferResponse
 * and writes it back. fromJson keeps each value in a local slot plus a flag and checks the slots
 * once the object ends. It then either builds the response or throws one error that gathers every
 * problem found, and toJson writes both names in a fixed order.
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

public class KitsInvolvedInTransferResponseJsonAdapter(
  moshi: E_2,
) : q_2<KitsInvolvedInTransferResponse>() {
  /**
   * Case 0 of fromJson fills kitCount, and case 1 fills instances, which is the JSON name for
   * toolTransfersKitItemsResponseList.
   */
  private val options: v_2.a_2 = v_2.a_2.a("kitCount", "instances")

  private val kitCountAdapter: q_2<Int> = moshi.c(Int::class.java, emptySet(), "kitCount")

  private val toolTransfersKitItemsResponseListAdapter: q_2<List<ToolTransferKitItemsResponse>> =
      moshi.c(I_2.d(List::class.java, ToolTransferKitItemsResponse::class.java), emptySet(),
      "toolTransfersKitItemsResponseList")

  /**
   * The capacity of 56 covers the 52 characters built: 21 for the prefix, 30 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("KitsInvolvedInTransferResponse")
      append(')') }

  override fun fromJson(reader: v_2): KitsInvolvedInTransferResponse {
    var result0: Int? = null
    var result1: List<ToolTransferKitItemsResponse>? = null
    // A flag is set when a required value is read as null, so the check after the object ends does
    // not add a second entry for the same field.
    var set0: Boolean = false
    var set1: Boolean = false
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
              kitCountAdapter.fromJson(reader)
          if (result == null) {
            set0 = true
            missing = r0_2.i("kitCount", "kitCount", reader, missing)
          } else {
            result0 = result
          }
        }

        1 -> {
          val result = toolTransfersKitItemsResponseListAdapter.fromJson(reader)
          if (result == null) {
            set1 = true
            missing = r0_2.i("toolTransfersKitItemsResponseList", "instances", reader, missing)
          } else {
            result1 = result
          }
        }
      }
    }
    reader.d()
    if (result0 == null && !set0) {
      missing = q0_2.e("kitCount", "kitCount", reader, missing)
    }
    if (result1 == null && !set1) {
      missing = q0_2.e("toolTransfersKitItemsResponseList", "instances", reader, missing)
    }
    if (missing.size == 0) {
      return KitsInvolvedInTransferResponse(
        kitCount = result0!!,
        toolTransfersKitItemsResponseList = result1!!
      )
    } else {
      // For {"kitCount":null} with no instances, both the read-null path and the absent path feed
      // missing, and their entries are joined with newlines into one exception.
      throw s_2(missing.joinToString(separator = "\n"))
    }
  }

  override fun toJson(writer: A_2, `value`: KitsInvolvedInTransferResponse?) {
    if (`value` == null) {
      throw d_2("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.g("kitCount")
    kitCountAdapter.toJson(writer, `value`.kitCount)
    writer.g("instances")
    toolTransfersKitItemsResponseListAdapter.toJson(writer,
        `value`.toolTransfersKitItemsResponseList)
    writer.e()
  }
}
