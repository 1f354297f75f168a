/*
 * Reads and writes AvailableFirmwareUpdatesResponse as a JSON object with Moshi's streaming API.
 * updateAvailable is the single required field and goes through its own boolean adapter. The four
 * optional strings share one String adapter and are stored as read, whether null or absent.
 * Problems with updateAvailable are gathered and thrown as one JsonDataException after the object
 * is closed, and toJson writes all five fields in declaration order.
 */
package onekey.openlink.ota.data

import json.missingProperty
import json.unexpectedNull
import pairs.NullValueException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "KotlinRedundantDiagnosticSuppress")
class AvailableFirmwareUpdatesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableFirmwareUpdatesResponse>() {

  /**
   * Indices 0 to 4 follow this list, from updateAvailable to releaseNotes, and must stay aligned
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateAvailable",
      "firmwareRevision", "firmwareVersion", "fileName", "releaseNotes")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "updateAvailable")
  /**
   * Shared by all four optional string fields, though it is looked up under the name of the first
   * one.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firmwareRevision")

  override fun toString(): String = "GeneratedJsonAdapter(${"AvailableFirmwareUpdatesResponse"})"

  override fun fromJson(reader: JsonReader): AvailableFirmwareUpdatesResponse {
    var updateAvailable: Boolean? = null
    var firmwareRevision: String? = null
    var firmwareVersion: String? = null
    var fileName: String? = null
    var releaseNotes: String? = null
    var missingProperties: Set<String> = emptySet()
    // Set when the property held an explicit null, so it is not reported as missing as well.
    var updateAvailableNonNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            updateAvailable = booleanAdapter.fromJson(reader) ?: run {
              missingProperties = unexpectedNull("updateAvailable", "updateAvailable", reader,
                  missingProperties)
              updateAvailableNonNull = true
              updateAvailable
            }
        // Branches 1 to 4 assign without any null check, so a repeated name overwrites the earlier
        // value even with null: {"fileName":"a.bin","fileName":null} ends with fileName null.
        1 ->
            firmwareRevision = stringAdapter.fromJson(reader)
        2 ->
            firmwareVersion = stringAdapter.fromJson(reader)
        3 ->
            fileName = stringAdapter.fromJson(reader)
        4 ->
            releaseNotes = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only updateAvailable is checked here; {"firmwareVersion":"2"} on its own leaves it null and
    // unflagged, so it is reported missing.
    if (updateAvailable == null && !updateAvailableNonNull) {
      missingProperties = missingProperty("updateAvailable", "updateAvailable", reader,
          missingProperties)
    }
    // The constructor takes a non-null Boolean, so updateAvailable is asserted with !! once no
    // problems were collected.
    return when {
      missingProperties.isNotEmpty() -> throw JsonDataException(missingProperties.joinToString("\n"))
      else -> AvailableFirmwareUpdatesResponse(updateAvailable!!, firmwareRevision, firmwareVersion,
          fileName, releaseNotes)
    }
  }

  override fun toJson(writer: JsonWriter, value: AvailableFirmwareUpdatesResponse?) {
    if (value == null) {
      throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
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
}
