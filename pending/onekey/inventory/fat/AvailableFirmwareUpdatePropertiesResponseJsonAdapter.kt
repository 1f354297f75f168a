/*
 * Reads and writes the key and value pair object with Moshi. fromJson walks the object once,
 * keeping each field in a nullable local plus a flag that notes an explicit JSON null. After the
 * loop it checks which fields are absent, and if any problems were collected it throws one
 * JsonDataException holding all of them before building the object. toJson rejects a null value
 * and writes both names in a fixed order.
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
 * Converts [onekey.inventory.fat.AvailableFirmwareUpdatePropertiesResponse] to and from JSON using Moshi.
 */
class AvailableFirmwareUpdatePropertiesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableFirmwareUpdatePropertiesResponse>() {
  /**
   * selectName returns the index in this list, so the when branches 0 and 1 must keep this order;
   * any other name gives -1.
   */
  val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun fromJson(reader: JsonReader): AvailableFirmwareUpdatePropertiesResponse? {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String> = emptySet()
    var key: String? = null
    var value_: String? = null
    // These flags keep a field that was present as null from also being counted as missing:
    // {"key": null} records only an unexpected-null entry for key, while the absent value gets a
    // missing entry.
    var keyNullSeen: Boolean = false
    var valueNullSeen: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val keyValue = stringAdapter.fromJson(reader)
          if (keyValue == null) {
            errors = StringResolver.addUnexpectedNull("key", "key", reader, errors)
            keyNullSeen = true
          } else {
            key = keyValue
          }
        }
        1 -> {
          val valueValue = stringAdapter.fromJson(reader)
          if (valueValue == null) {
            errors = StringResolver.addUnexpectedNull("value_", "value", reader, errors)
            valueNullSeen = true
          } else {
            value_ = valueValue
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both calls are needed to step past the
          // name and its value and keep the loop aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!keyNullSeen && key == null) {
      errors = HashUtils.addMissingProperty("key", "key", reader, errors)
    }
    if (value_ == null && !valueNullSeen) {
      errors = HashUtils.addMissingProperty("value_", "value", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    var result = AvailableFirmwareUpdatePropertiesResponse(
        key = key!!,
        value = value_!!
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: AvailableFirmwareUpdatePropertiesResponse?) {
    if (value == null) {
      throw d_2("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    stringAdapter.toJson(writer, value.`value`)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(AvailableFirmwareUpdatePropertiesResponse)"
}
