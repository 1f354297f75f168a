/*
 * Converts between the JSON object for a Feature and the Feature class using Moshi. Each property
 * has an adapter that is fetched once from the Moshi instance when the adapter is built. fromJson
 * matches each JSON key against the options table and hands the value to the matching adapter. It
 * builds a Feature only after the object has ended and every required property has been checked,
 * and any errors found along the way are kept in a set and thrown as one JsonDataException. toJson
 * writes the six keys in a fixed order through the same adapters.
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

class FeatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Feature>() {
  /**
   * Order matters here: selectName returns the key's position in this list, so 0 is featureId and
   * 5 is settings, and each when branch in fromJson depends on that position. The JSON key
   * isEnabledByDefault maps to the Kotlin property enabledByDefault.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("featureId", "isEnabledByDefault",
      "name", "wirelessFeatureId", "staticSettings", "settings")

  private val featureIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "featureId")

  private val enabledByDefaultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabledByDefault")

  /**
   * A single String adapter is shared by name and wirelessFeatureId, and the "name" argument does
   * not tie it to that one property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Built from a parameterized List<FeatureStaticSetting> type, so Moshi supplies an adapter that
   * also handles the list elements.
   */
  private val staticSettingsAdapter: JsonAdapter<List<FeatureStaticSetting>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FeatureStaticSetting::class.java), emptySet(), "staticSettings")

  private val settingsAdapter: JsonAdapter<List<FeatureSetting>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeatureSetting::class.java),
      emptySet(), "settings")

  override fun toString(): String = "GeneratedJsonAdapter(Feature)"

  /**
   * Reads one JSON object, skipping unknown keys. If a key appears twice, the later value wins,
   * but a null read earlier has already added an error, so the object still fails. Example:
   * {"featureId": null, "name": "a"} records an unexpected null for featureId. It then records
   * missing-property errors for the four absent keys and throws one JsonDataException whose five
   * entries are joined by newlines.
   */
  override fun fromJson(reader: JsonReader): Feature {
    // Problems are collected while reading and reported together at the end.
    var errors: Set<Throwable> = emptySet()
    var featureId: Int? = null
    var enabledByDefault: Boolean? = null
    var name: String? = null
    var wirelessFeatureId: String? = null
    var staticSettings: List<FeatureStaticSetting>? = null
    var settings: List<FeatureSetting>? = null
    // Set when a null value was already reported, so it is not reported as missing too.
    var featureIdWasNull = false
    var enabledByDefaultWasNull = false
    var nameWasNull = false
    var wirelessFeatureIdWasNull = false
    var staticSettingsWasNull = false
    var settingsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result means the JSON value was null; it is recorded rather than thrown so the
          // remaining keys are still read.
          val result = featureIdAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("featureId", "featureId", reader, errors)
            featureIdWasNull = true
          } else {
            featureId = result
          }
        }
        1 -> {
          val result = enabledByDefaultAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("enabledByDefault", "isEnabledByDefault",
                reader, errors)
            enabledByDefaultWasNull = true
          } else {
            enabledByDefault = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = result
          }
        }
        3 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("wirelessFeatureId", "wirelessFeatureId",
                reader, errors)
            wirelessFeatureIdWasNull = true
          } else {
            wirelessFeatureId = result
          }
        }
        4 -> {
          val result = staticSettingsAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("staticSettings", "staticSettings", reader,
                errors)
            staticSettingsWasNull = true
          } else {
            staticSettings = result
          }
        }
        5 -> {
          val result = settingsAdapter.fromJson(reader)
          if (result == null) {
            errors = StringResolver.addUnexpectedNull("settings", "settings", reader, errors)
            settingsWasNull = true
          } else {
            settings = result
          }
        }
      }
    }
    // The absent-key checks run only after endObject, once every key has been seen, so keys may
    // come in any order.
    reader.endObject()
    if (!featureIdWasNull && featureId == null) {
      errors = HashUtils.addMissingProperty("featureId", "featureId", reader, errors)
    }
    if (!enabledByDefaultWasNull && enabledByDefault == null) {
      errors = HashUtils.addMissingProperty("enabledByDefault", "isEnabledByDefault", reader,
          errors)
    }
    if (!nameWasNull && name == null) {
      errors = HashUtils.addMissingProperty("name", "name", reader, errors)
    }
    if (!wirelessFeatureIdWasNull && wirelessFeatureId == null) {
      errors = HashUtils.addMissingProperty("wirelessFeatureId", "wirelessFeatureId", reader,
          errors)
    }
    if (!staticSettingsWasNull && staticSettings == null) {
      errors = HashUtils.addMissingProperty("staticSettings", "staticSettings", reader, errors)
    }
    if (!settingsWasNull && settings == null) {
      errors = HashUtils.addMissingProperty("settings", "settings", reader, errors)
    }
    // Any error stops construction here, so each !! below runs only when its value was set,
    // because every null or absent required value has added an error above.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return Feature(
        featureId = featureId!!,
        enabledByDefault = enabledByDefault!!,
        name = name!!,
        wirelessFeatureId = wirelessFeatureId!!,
        staticSettings = staticSettings!!,
        settings = settings!!
    )
  }

  /**
   * Writes all six keys every time, in the same order as the options table. A null Feature is
   * refused, so callers wrap this adapter with nullSafe() to allow one.
   */
  override fun toJson(writer: JsonWriter, value: Feature?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureId")
    featureIdAdapter.toJson(writer, value.featureId)
    writer.name("isEnabledByDefault")
    enabledByDefaultAdapter.toJson(writer, value.enabledByDefault)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("wirelessFeatureId")
    stringAdapter.toJson(writer, value.wirelessFeatureId)
    writer.name("staticSettings")
    staticSettingsAdapter.toJson(writer, value.staticSettings)
    writer.name("settings")
    settingsAdapter.toJson(writer, value.settings)
    writer.endObject()
  }
}
