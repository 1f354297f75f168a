/*
 * Converts between the JSON object for a FeatureSetting and the class, following the same pattern
 * as FeatureJsonAdapter. Adapters are fetched once from Moshi, a key table drives a when in
 * fromJson, and errors are gathered into a set that is thrown as one JsonDataException. uiLow and
 * uiHigh are the only properties that may be null or absent; the other seven must be present and
 * non-null. toJson writes all nine keys in a fixed order.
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

class FeatureSettingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureSetting>() {
  /**
   * selectName returns the index in this list, from 0 for name to 8 for alternateSettings, and
   * each when branch below is tied to one index. The key default is read into defaultValue.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "bytes", "uiLow",
      "uiHigh", "low", "high", "increment", "default", "alternateSettings")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Types.arrayOf with Int::class.java gives the primitive int array type, so a JSON array of
   * numbers comes back as an IntArray.
   */
  private val bytesAdapter: JsonAdapter<IntArray> = moshi.adapter(Types.arrayOf(Int::class.java),
      emptySet(), "bytes")

  /**
   * Declared nullable so that a JSON null for uiLow or uiHigh is kept as null; both properties
   * share it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uiLow")

  /**
   * Shared by low, high, increment and default, which are all required.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "low")

  private val alternateSettingsAdapter: JsonAdapter<AlternateSetting> =
      moshi.adapter(AlternateSetting::class.java, emptySet(), "alternateSettings")

  override fun toString(): String = "GeneratedJsonAdapter(FeatureSetting)"

  /**
   * Example: an object with name "x", bytes [1, 2], low 0, high 10, increment 1, default 5 and
   * alternateSettings, but no uiLow or uiHigh, yields a FeatureSetting whose UI strings are null.
   * If default were dropped instead, one missing-property error naming defaultValue and default
   * would be added and the call would throw.
   */
  override fun fromJson(reader: JsonReader): FeatureSetting {
    // Problems are collected while reading and reported together at the end.
    var errors: Set<Throwable> = emptySet()
    var name: String? = null
    var bytes: IntArray? = null
    var uiLow: String? = null
    var uiHigh: String? = null
    var low: Int? = null
    var high: Int? = null
    var increment: Int? = null
    var defaultValue: Int? = null
    var alternateSettings: AlternateSetting? = null
    // Set when a null value was already reported, so it is not reported as missing too.
    var nameWasNull = false
    var bytesWasNull = false
    var lowWasNull = false
    var highWasNull = false
    var incrementWasNull = false
    var defaultValueWasNull = false
    var alternateSettingsWasNull = false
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
          // No null check is done here: a null simply leaves the property null, and the later
          // absent-key checks skip it.
          uiLow = stringAdapter.fromJson(reader)
        }
        3 -> {
          uiHigh = stringAdapter.fromJson(reader)
        }
        4 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("low", "low", reader, errors)
            lowWasNull = true
          } else {
            low = result
          }
        }
        5 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("high", "high", reader, errors)
            highWasNull = true
          } else {
            high = result
          }
        }
        6 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("increment", "increment", reader, errors)
            incrementWasNull = true
          } else {
            increment = result
          }
        }
        7 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            // The error passes both the Kotlin property name defaultValue and the JSON key
            // default.
            errors = StringResolver.addUnexpectedNull("defaultValue", "default", reader, errors)
            defaultValueWasNull = true
          } else {
            defaultValue = result
          }
        }
        8 -> {
          val result = alternateSettingsAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("alternateSettings", "alternateSettings",
                reader, errors)
            alternateSettingsWasNull = true
          } else {
            alternateSettings = result
          }
        }
      }
    }
    reader.endObject()
    if (!nameWasNull && name == null) {
      errors = HashUtils.addMissingProperty("name", "name", reader, errors)
    }
    if (!bytesWasNull && bytes == null) {
      errors = HashUtils.addMissingProperty("bytes", "bytes", reader, errors)
    }
    if (!lowWasNull && low == null) {
      errors = HashUtils.addMissingProperty("low", "low", reader, errors)
    }
    if (!highWasNull && high == null) {
      errors = HashUtils.addMissingProperty("high", "high", reader, errors)
    }
    if (!incrementWasNull && increment == null) {
      errors = HashUtils.addMissingProperty("increment", "increment", reader, errors)
    }
    if (!defaultValueWasNull && defaultValue == null) {
      errors = HashUtils.addMissingProperty("defaultValue", "default", reader, errors)
    }
    if (!alternateSettingsWasNull && alternateSettings == null) {
      errors = HashUtils.addMissingProperty("alternateSettings", "alternateSettings", reader,
          errors)
    }
    // Construction stops here on any error, so each !! below applies only to a value that was
    // actually read.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return FeatureSetting(
        name = name!!,
        bytes = bytes!!,
        uiLow = uiLow,
        uiHigh = uiHigh,
        low = low!!,
        high = high!!,
        increment = increment!!,
        defaultValue = defaultValue!!,
        alternateSettings = alternateSettings!!
    )
  }

  /**
   * Null uiLow and uiHigh are passed as they are to the nullable string adapter; the other
   * properties cannot be null by their types.
   */
  override fun toJson(writer: JsonWriter, value: FeatureSetting?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("bytes")
    bytesAdapter.toJson(writer, value.bytes)
    writer.name("uiLow")
    stringAdapter.toJson(writer, value.uiLow)
    writer.name("uiHigh")
    stringAdapter.toJson(writer, value.uiHigh)
    writer.name("low")
    intAdapter.toJson(writer, value.low)
    writer.name("high")
    intAdapter.toJson(writer, value.high)
    writer.name("increment")
    intAdapter.toJson(writer, value.increment)
    writer.name("default")
    intAdapter.toJson(writer, value.defaultValue)
    writer.name("alternateSettings")
    alternateSettingsAdapter.toJson(writer, value.alternateSettings)
    writer.endObject()
  }
}
