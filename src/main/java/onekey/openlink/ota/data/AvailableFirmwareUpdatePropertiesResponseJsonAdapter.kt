/*
 * Reads and writes AvailableFirmwareUpdatePropertiesResponse as a JSON object with Moshi's
 * streaming API. fromJson fills nullable locals in whatever order the names arrive. It gathers
 * every absent or null required property into one set and, only after the object is closed, throws
 * a single JsonDataException for them. toJson writes both fields in a fixed order.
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
class AvailableFirmwareUpdatePropertiesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableFirmwareUpdatePropertiesResponse>() {

  /**
   * selectName returns 0 for key, 1 for value and -1 for any other name, so the branch numbers in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun toString(): String = "GeneratedJsonAdapter(${"AvailableFirmwareUpdatePropertiesResponse"})"

  override fun fromJson(reader: JsonReader): AvailableFirmwareUpdatePropertiesResponse {
    var key: String? = null
    var value: String? = null
    var missingProperties: Set<String> = emptySet()
    // Set when the property held an explicit null, so it is not reported as missing as well.
    var keyNonNull = false
    var valueNonNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            key = stringAdapter.fromJson(reader) ?: run {
              // For an explicit null the run block yields the earlier key, so
              // {"key":"a","key":null} leaves key as "a" while unexpectedNull is still called.
              missingProperties = unexpectedNull("key", "key", reader, missingProperties)
              keyNonNull = true
              key
            }
        1 ->
            value = stringAdapter.fromJson(reader) ?: run {
              missingProperties = unexpectedNull("value_", "value", reader, missingProperties)
              valueNonNull = true
              value
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after the whole object is consumed: for {"value":"x"} key is still null and its flag
    // is false, so key is reported missing.
    if (!keyNonNull && key == null) {
      missingProperties = missingProperty("key", "key", reader, missingProperties)
    }
    if (value == null && !valueNonNull) {
      missingProperties = missingProperty("value_", "value", reader, missingProperties)
    }
    return when {
      missingProperties.isNotEmpty() -> throw JsonDataException(missingProperties.joinToString("\n"))
      else -> AvailableFirmwareUpdatePropertiesResponse(key!!, value!!)
    }
  }

  override fun toJson(writer: JsonWriter, value: AvailableFirmwareUpdatePropertiesResponse?) {
    if (value == null) {
      throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
