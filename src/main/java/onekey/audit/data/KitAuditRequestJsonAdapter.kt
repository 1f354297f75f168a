/*
 * Converts KitAuditRequest to and from JSON with Moshi, mapping the JSON keys confirmed and
 * timezoneOffset onto confirmedItemIds and timezoneOffsetInMinutes. fromJson reads each known key
 * through a long, list-of-long or int delegate. It records an unexpected-null message for explicit
 * nulls and a missing-property message for absent keys. It then throws them together in one
 * JsonDataException or builds the request. toJson writes the three keys in that order.
 */
package onekey.audit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class KitAuditRequestJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<KitAuditRequest>() {
  /**
   * The indexes here select the when branches below: 0 kitId, 1 confirmed, 2 timezoneOffset.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kitId", "confirmed",
      "timezoneOffset")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "kitId")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "confirmedItemIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "timezoneOffsetInMinutes")

  override fun fromJson(reader: JsonReader): KitAuditRequest {
    // Problems are collected so that all of them are reported together.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var kitId: Long? = null
    var confirmedItemIds: List<Long>? = null
    var timezoneOffsetInMinutes: Int? = null
    // Each flag is set when its key held null, so the missing-property check after endObject skips
    // that field.
    var invalidKitId = false
    var invalidConfirmedItemIds = false
    var invalidTimezoneOffsetInMinutes = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("kitId", "kitId", reader).message
            invalidKitId = true
          } else {
            kitId = value
          }
        }
        1 -> {
          val value = listOfLongAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("confirmedItemIds", "confirmed", reader).message
            invalidConfirmedItemIds = true
          } else {
            confirmedItemIds = value
          }
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("timezoneOffsetInMinutes", "timezoneOffset", reader).message
            invalidTimezoneOffsetInMinutes = true
          } else {
            timezoneOffsetInMinutes = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!invalidKitId && kitId == null) {
      errors = errors + Util.missingProperty("kitId", "kitId", reader).message
    }
    if (!invalidConfirmedItemIds && confirmedItemIds == null) {
      errors = errors + Util.missingProperty("confirmedItemIds", "confirmed", reader).message
    }
    // Example: {"kitId":7,"confirmed":[1,2]} leaves timezoneOffsetInMinutes null and not flagged,
    // so this adds a missing-property error and the parse throws.
    if (timezoneOffsetInMinutes == null && !invalidTimezoneOffsetInMinutes) {
      errors = errors + Util.missingProperty("timezoneOffsetInMinutes", "timezoneOffset", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching here means no error was recorded, so every field was set and the !! calls can't
    // throw.
    return KitAuditRequest(
        kitId = kitId!!,
        confirmedItemIds = confirmedItemIds!!,
        timezoneOffsetInMinutes = timezoneOffsetInMinutes!!
    )
  }

  override fun toJson(writer: JsonWriter, value: KitAuditRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kitId")
    longAdapter.toJson(writer, value.kitId)
    // The property confirmedItemIds goes out under the JSON key confirmed, matching what fromJson
    // reads.
    writer.name("confirmed")
    listOfLongAdapter.toJson(writer, value.confirmedItemIds)
    writer.name("timezoneOffset")
    intAdapter.toJson(writer, value.timezoneOffsetInMinutes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(KitAuditRequest)"
}
