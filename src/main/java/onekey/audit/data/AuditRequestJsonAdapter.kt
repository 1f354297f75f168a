/*
 * Converts AuditRequest to and from a JSON object with Moshi. fromJson matches each name against
 * options and reads it with one of three delegate adapters. It either keeps the value or records
 * an unexpected-null error. After the object closes, it records a missing-property error for each
 * field still unset and not already flagged, then throws all messages together or builds the
 * request. toJson writes the five fields in a fixed order.
 */
package onekey.audit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AuditRequestJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<AuditRequest>() {
  /**
   * selectName returns the index of a name in this list, so the order here must match the when
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placeName", "scanTime", "undetected", "detected",
      "unassigned")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "placeName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "scanTime")

  /**
   * One adapter with boxed Long elements serves undetected, detected and unassigned.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "undetected")

  override fun fromJson(reader: JsonReader): AuditRequest {
    // Problems are collected so that all of them are reported together.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var scanTime: Long? = null
    var placeName: String? = null
    var undetected: List<Long>? = null
    var detected: List<Long>? = null
    var unassigned: List<Long>? = null
    // These flags mark a field whose JSON value was null, so the missing-property check after
    // endObject doesn't report it a second time.
    var invalidPlaceName = false
    var invalidScanTime = false
    var invalidUndetected = false
    var invalidDetected = false
    var invalidUnassigned = false
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Only the exception's message is kept; the exception itself is not thrown here.
            errors = errors + Util.unexpectedNull("placeName", "placeName", reader).message
            invalidPlaceName = true
          } else {
            placeName = value
          }
        }
        1 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("scanTime", "scanTime", reader).message
            invalidScanTime = true
          } else {
            scanTime = value
          }
        }
        2 -> {
          val value = listOfLongAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("undetected", "undetected", reader).message
            invalidUndetected = true
          } else {
            undetected = value
          }
        }
        3 -> {
          val value = listOfLongAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("detected", "detected", reader).message
            invalidDetected = true
          } else {
            detected = value
          }
        }
        4 -> {
          val value = listOfLongAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("unassigned", "unassigned", reader).message
            invalidUnassigned = true
          } else {
            unassigned = value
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
    // Example: {"placeName":null,"scanTime":5,"detected":[]} gives an unexpected-null error for
    // placeName and missing errors for undetected and unassigned, all thrown in one
    // JsonDataException joined by newlines.
    if (!invalidPlaceName && placeName == null) {
      errors = errors + Util.missingProperty("placeName", "placeName", reader).message
    }
    if (!invalidScanTime && scanTime == null) {
      errors = errors + Util.missingProperty("scanTime", "scanTime", reader).message
    }
    if (!invalidUndetected && undetected == null) {
      errors = errors + Util.missingProperty("undetected", "undetected", reader).message
    }
    if (!invalidDetected && detected == null) {
      errors = errors + Util.missingProperty("detected", "detected", reader).message
    }
    if (!invalidUnassigned && unassigned == null) {
      errors = errors + Util.missingProperty("unassigned", "unassigned", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each !! holds because any null field added an error above and threw before this point.
    return AuditRequest(
        placeName = placeName!!,
        scanTime = scanTime!!,
        undetected = undetected!!,
        detected = detected!!,
        unassigned = unassigned!!
    )
  }

  override fun toJson(writer: JsonWriter, value: AuditRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order with the same delegate adapters used for reading.
    writer.beginObject()
    writer.name("placeName")
    stringAdapter.toJson(writer, value.placeName)
    writer.name("scanTime")
    longAdapter.toJson(writer, value.scanTime)
    writer.name("undetected")
    listOfLongAdapter.toJson(writer, value.undetected)
    writer.name("detected")
    listOfLongAdapter.toJson(writer, value.detected)
    writer.name("unassigned")
    listOfLongAdapter.toJson(writer, value.unassigned)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuditRequest)"
}
