/*
 * Converts the update check result between JSON and its data class with Moshi. fromJson reads
 * fields in any order into locals and treats only updateAvailable as required, passing a null or
 * absent value through the shared errors set. It then throws or builds the result. toJson writes
 * all five names in declaration order.
 */
package onekey.inventory.fat

import M9.d_2
import moshi.JsonAdapter
import moshi.JsonDataException
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import util.HashUtils
import util.StringResolver

/**
 * Converts [onekey.inventory.fat.AvailableFirmwareUpdatesResponse] to and from JSON using Moshi.
 */
class AvailableFirmwareUpdatesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableFirmwareUpdatesResponse>() {
  /**
   * This order fixes the indices 0 to 4 used by the when in fromJson; unknown names yield -1 and
   * are skipped.
   */
  val options: JsonReader.Options = JsonReader.Options.of("updateAvailable",
      "firmwareRevision",
      "firmwareVersion",
      "fileName",
      "releaseNotes")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "updateAvailable")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firmwareRevision")

  override fun fromJson(reader: JsonReader): AvailableFirmwareUpdatesResponse? {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    // Kept nullable so that an absent field can be told apart from false.
    var updateAvailable: Boolean? = null
    var firmwareRevision: String? = null
    var firmwareVersion: String? = null
    var fileName: String? = null
    var releaseNotes: String? = null
    var updateAvailableNullSeen: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val updateAvailableValue = booleanAdapter.fromJson(reader)
          if (updateAvailableValue == null) {
            errors = StringResolver.addUnexpectedNull("updateAvailable", "updateAvailable", reader,
                errors)
            updateAvailableNullSeen = true
          } else {
            updateAvailable = updateAvailableValue
          }
        }
        // Optional strings are taken as read: a JSON null and a missing name both leave null with
        // no error, and a repeated name keeps the last value.
        1 -> firmwareRevision = stringAdapter.fromJson(reader)
        2 -> firmwareVersion = stringAdapter.fromJson(reader)
        3 -> fileName = stringAdapter.fromJson(reader)
        4 -> releaseNotes = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"fileName": "a.bin"} reaches here with updateAvailable null and no null seen, so
    // addMissingProperty is called for it. {"updateAvailable": false} skips this and builds a
    // result with the four strings null.
    if (updateAvailable == null && !updateAvailableNullSeen) {
      errors = HashUtils.addMissingProperty("updateAvailable", "updateAvailable", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    val result = AvailableFirmwareUpdatesResponse(
        updateAvailable = updateAvailable!!,
        firmwareRevision = firmwareRevision,
        firmwareVersion = firmwareVersion,
        fileName = fileName,
        releaseNotes = releaseNotes
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: AvailableFirmwareUpdatesResponse?) {
    if (value == null) {
      throw d_2("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateAvailable")
    booleanAdapter.toJson(writer, value.updateAvailable)
    writer.name("firmwareRevision")
    stringAdapter.toJson(writer, value.firmwareRevision)
    writer.name("firmwareVersion")
    stringAdapter.toJson(writer, value.firmwareVersion)
    writer.name("fileName")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("releaseNotes")
    stringAdapter.toJson(writer, value.releaseNotes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AvailableFirmwareUpdatesResponse)"
}
