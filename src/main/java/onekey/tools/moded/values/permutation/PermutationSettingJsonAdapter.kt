/*
 * Reads and writes a PermutationSetting as a JSON object with one key, numberValue. As in the
 * options adapter, unknown names are skipped, and the number goes through a nullable Double
 * adapter.
 */
package onekey.tools.moded.values.permutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import pairs.NullValueException

/**
 * numberValue is optional: an absent key or a JSON null leaves it null, and nothing fails.
 */
class PermutationSettingJsonAdapter(moshi: Moshi) : JsonAdapter<PermutationSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("numberValue")

    /**
     * javaObjectType asks for the boxed Double, whose Moshi built-in adapter is null-safe and
     * reads JSON null as null; the adapter for the primitive type would fail on it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "numberValue")

    override fun toString(): String = "GeneratedJsonAdapter(PermutationSetting)"

    override fun fromJson(reader: JsonReader): PermutationSetting {
        var numberValue: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> numberValue = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} or {"numberValue":null}, numberValue stays null.
        return PermutationSetting(numberValue)
    }

    override fun toJson(writer: JsonWriter, value: PermutationSetting?) {
        if (value == null) throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("numberValue")
        nullableDoubleAdapter.toJson(writer, value.numberValue)
        writer.endObject()
    }
}
