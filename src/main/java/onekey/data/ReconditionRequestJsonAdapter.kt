/*
 * Converts ReconditionRequest to and from a JSON object holding one required Boolean under
 * ClearLocking. fromJson gathers error messages into a set instead of stopping at the first
 * problem. It then throws one JsonDataException that joins them with newlines.
 */
package onekey.data

import jsonerrors.HashUtils
import jsonerrors.StringResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReconditionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReconditionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ClearLocking")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "clearLocking",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReconditionRequest)"

    override fun fromJson(reader: JsonReader): ReconditionRequest {
        var clearLocking: Boolean? = null
        var errors = emptySet<String>()
        // Set when the key appeared with a null value, so the missing-property check below does
        // not also report it.
        var missingProperties = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("clearLocking", "ClearLocking", reader, errors)
                        missingProperties = true
                    } else {
                        clearLocking = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are discarded without error, so extra fields
                    // do not fail parsing.
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()

        // clearLocking is null while the flag is false only when the key never appeared in the
        // object.
        if (clearLocking == null && !missingProperties) {
            errors = HashUtils.missingProperty("clearLocking", "ClearLocking", reader, errors)
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ReconditionRequest(
            clearLocking = clearLocking!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReconditionRequest?,
    ) {
        // Null is rejected here; callers wanting null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ClearLocking")
        booleanAdapter.toJson(writer, value.clearLocking)
        writer.endObject()
    }
}
