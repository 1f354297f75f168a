/*
 * Converts between the JSON object for a FeatureStaticSetting and the class. fromJson reads the
 * three keys and records any null or missing one as an error. It throws all errors together once
 * the object ends. toJson writes the same three keys in order.
 */
package onekey.tools.moded.values.featureitem

import jsonerrors.HashUtils
import jsonerrors.StringResolver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeatureStaticSettingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureStaticSetting>() {
  /**
   * Index 0 is name, 1 is bytes and 2 is value, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "bytes", "value")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val bytesAdapter: JsonAdapter<IntArray> = moshi.adapter(Types.arrayOf(Int::class.java),
      emptySet(), "bytes")

  private val valueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(FeatureStaticSetting)"

  /**
   * Example: {"name": "a", "bytes": [], "value": null} records an unexpected null for value, skips
   * the missing error for it, and throws. {"name": "a", "bytes": [3], "value": 7} returns a
   * setting with those three fields.
   */
  override fun fromJson(reader: JsonReader): FeatureStaticSetting {
    // Problems are collected while reading and reported together at the end.
    var errors: Set<Throwable> = emptySet()
    var name: String? = null
    var bytes: IntArray? = null
    // Named value_ and reported under that name in errors, while the JSON key remains value.
    var value_: Int? = null
    // Set when a null value was already reported, so it is not reported as missing too.
    var nameWasNull = false
    var bytesWasNull = false
    var valueWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = nameAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = result
          }
        }
        1 -> {
          val result = bytesAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("bytes", "bytes", reader, errors)
            bytesWasNull = true
          } else {
            bytes = result
          }
        }
        2 -> {
          val result = valueAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("value_", "value", reader, errors)
            valueWasNull = true
          } else {
            value_ = result
          }
        }
      }
    }
    // Missing keys are checked only after the object ends, so the three keys may appear in any
    // order.
    reader.endObject()
    if (!nameWasNull && name == null) {
      errors = HashUtils.addMissingProperty("name", "name", reader, errors)
    }
    if (!bytesWasNull && bytes == null) {
      errors = HashUtils.addMissingProperty("bytes", "bytes", reader, errors)
    }
    if (!valueWasNull && value_ == null) {
      errors = HashUtils.addMissingProperty("value_", "value", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return FeatureStaticSetting(
        name = name!!,
        bytes = bytes!!,
        value = value_!!
    )
  }

  /**
   * Here value is the whole setting, so value.value is its integer field.
   */
  override fun toJson(writer: JsonWriter, value: FeatureStaticSetting?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("bytes")
    bytesAdapter.toJson(writer, value.bytes)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
