/*
 * Reads and writes ToolProfileFeature with Moshi, mapping the JSON key wirelessFeatureId to
 * featureId. fromJson gathers null and missing-field errors for both required fields and throws
 * them together, so a value is built only when both were read.
 */
package onekey.tools.moded.profiles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonsupport.MissingValueErrors
import jsonsupport.NullValueErrors

internal class ToolProfileFeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ToolProfileFeature>() {

    /**
     * Index 0 is wirelessFeatureId and index 1 is values, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wirelessFeatureId", "values")

    private val featureIdAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "featureId")

    /**
     * Elements use the boxed Integer type because a List element cannot be a primitive int.
     */
    private val valuesAdapter = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "values")

    override fun fromJson(reader: JsonReader): ToolProfileFeature? {
        // Example: an empty object adds two missing-property errors, and the exception message
        // lists both on separate lines.
        var errors: Set<Any?> = emptySet()
        var featureId: Int? = null
        var values: List<Int>? = null
        // Set when a field was present but null, so it is not also reported as missing.
        var featureIdWasNull = false
        var valuesWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    featureId = featureIdAdapter.fromJson(reader)
                    if (featureId == null) {
                        // Both names are passed because the property featureId differs from the
                        // JSON key wirelessFeatureId.
                        errors = NullValueErrors.plusUnexpectedNull("featureId", "wirelessFeatureId", reader,
                                errors)
                        featureIdWasNull = true
                    }
                }
                1 -> {
                    values = valuesAdapter.fromJson(reader)
                    if (values == null) {
                        errors = NullValueErrors.plusUnexpectedNull("values", "values", reader, errors)
                        valuesWasNull = true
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
        if (!featureIdWasNull && featureId == null) {
            errors = MissingValueErrors.plusMissingProperty("featureId", "wirelessFeatureId", reader, errors)
        }
        // Same test as for featureId with its operands reversed: null and never flagged means the
        // key was absent.
        if (values == null && !valuesWasNull) {
            errors = MissingValueErrors.plusMissingProperty("values", "values", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both assertions hold since a null field would have thrown above.
        return ToolProfileFeature(
            featureId = featureId!!,
            values = values!!
        )
    }


    override fun toJson(writer: JsonWriter, value: ToolProfileFeature?) {
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the JSON key, not the property name, so the output reads back through fromJson.
        writer.name("wirelessFeatureId")
        featureIdAdapter.toJson(writer, value.featureId)
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
            }

    override fun toString(): String = "GeneratedJsonAdapter(ToolProfileFeature)"
}
