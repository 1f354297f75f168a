/*
 * Maps Permutation to and from a JSON object with Moshi, using the hyphenated key
 * alternate-settings for the alternateSettings property. fromJson requires id, key and settings.
 * It records a null error when one of them is given as null and a missing error when one never
 * appears, then throws one JsonDataException listing them all. alternate-settings may be absent or
 * null. The nested key, settings and alternate-settings values are parsed by the adapters Moshi
 * returns for their types. toJson writes the four keys in table order, so its output uses the same
 * hyphenated name that input expects.
 */
package onekey.tools.moded.values.permutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.HashUtils
import util.StringResolver

class PermutationJsonAdapter(moshi: Moshi) : JsonAdapter<Permutation>() {
    /**
     * Indices 0 to 3 here are the cases in fromJson's when; the JSON name is alternate-settings,
     * not the Kotlin property name.
     */
    private val options: Options = Options.of(
        "id",
        "key",
        "settings",
        "alternate-settings"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val keyAdapter: JsonAdapter<PermutationKey> =
        moshi.adapter(PermutationKey::class.java, emptySet(), "key")

    private val settingsAdapter: JsonAdapter<List<PermutationSetting>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PermutationSetting::class.java
            ), emptySet(), "settings"
        )

    /**
     * The name passed here is the property's, alternateSettings; the key actually matched and
     * written is alternate-settings, from the options table and toJson.
     */
    private val alternateSettingsAdapter: JsonAdapter<PermutationAlternateSetting> =
        moshi.adapter(
            PermutationAlternateSetting::class.java, emptySet(),
            "alternateSettings"
        )

    public override fun fromJson(reader: JsonReader): Permutation {
        var id: Int? = null
        var key: PermutationKey? = null
        var settings: List<PermutationSetting>? = null
        var alternateSettings: PermutationAlternateSetting? = null
        var idWasNull = false
        reader.beginObject()
        var keyWasNull = false
        var settingsWasNull = false
        // Errors are collected, not thrown, so one pass reports every bad field; {"id": 1,
        // "settings": null} gives a null error for settings and a missing error for key.
        var errors: Set<String> = emptySet<String>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _v = intAdapter.fromJson(reader)
                    if (_v == null) {
                        idWasNull = true
                        errors = StringResolver.unexpectedNull(
                            "id", "id", reader,
                            errors
                        )
                    } else id = _v
                }
                1 -> {
                    val _v = keyAdapter.fromJson(reader)
                    if (_v == null) {
                        keyWasNull = true
                        errors = StringResolver.unexpectedNull(
                            "key", "key", reader,
                            errors
                        )
                    } else key = _v
                }
                2 -> {
                    val _v = settingsAdapter.fromJson(reader)
                    if (_v == null) {
                        settingsWasNull = true
                        errors = StringResolver.unexpectedNull(
                            "settings", "settings",
                            reader, errors
                        )
                    } else settings = _v
                }
                // Nullable, so a null or an absent key leaves alternateSettings null with no
                // error.
                3 -> alternateSettings = alternateSettingsAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the table are skipped together with their values, including
                    // alternateSettings spelled in camel case.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only fields that were never seen and never flagged null count as missing.
        if (!idWasNull && id == null) {
            errors = HashUtils.missingProperty("id", "id", reader, errors)
        }
        if (!keyWasNull && key == null) {
            errors = HashUtils.missingProperty("key", "key", reader, errors)
        }
        if (!settingsWasNull && settings == null) {
            errors = HashUtils.missingProperty("settings", "settings", reader, errors)
        }
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))
        // An empty error set means id, key and settings were all assigned, so the !! operators
        // below cannot throw.
        return Permutation(
            id!!,
            key!!,
            settings!!,
            alternateSettings
        )
    }

    public override fun toJson(writer: JsonWriter, value: Permutation?) {
        // Null is refused here; callers writing a nullable Permutation need nullSafe.
        val permutation: Permutation = value ?: throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, permutation.id)
        writer.name("key")
        keyAdapter.toJson(writer, permutation.key)
        writer.name("settings")
        settingsAdapter.toJson(writer, permutation.settings)
        // Must match the options entry, so that a written Permutation reads back with its
        // alternate settings.
        writer.name("alternate-settings")
        alternateSettingsAdapter.toJson(writer, permutation.alternateSettings)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(Permutation).
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("GeneratedJsonAdapter").append("(").append("Permutation")
            .append(")")
        return stringBuilder.toString()
    }
}
