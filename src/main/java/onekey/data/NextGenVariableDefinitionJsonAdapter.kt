/*
 * Reads and writes NextGenVariableDefinition, whose id and length are both required integers. A
 * single int adapter, fetched once, serves both keys. The index from selectName decides which
 * field receives each value. Errors for null or absent keys are gathered in one set and thrown
 * together once the object is fully read.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.missingProperty
import jsonerrors.unexpectedNull

class NextGenVariableDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<NextGenVariableDefinition>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "length")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): NextGenVariableDefinition {
        // All null and missing property errors are collected before failing
        var errors: Set<Throwable> = emptySet()
        reader.beginObject()
        var id: Int? = null
        var length: Int? = null
        // The flags keep a key sent as null from also being reported as missing in the checks
        // after the loop.
        var idSetToNull = false
        var lengthSetToNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = unexpectedNull("id", "id", reader, errors)
                        idSetToNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = unexpectedNull("length", "length", reader, errors)
                        lengthSetToNull = true
                    } else {
                        length = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id": 4, "extra": [1, 2]} skips extra, sets id and leaves length unset with
        // its flag false, so one missing-property error for length is thrown.
        if (id == null && !idSetToNull) {
            errors = missingProperty("id", "id", reader, errors)
        }
        if (length == null && !lengthSetToNull) {
            errors = missingProperty("length", "length", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return NextGenVariableDefinition(
                id = id!!,
                length = length!!
        )

    }

    /**
     * Writes id and then length, and a null value throws NullPointerException, so callers that
     * need null output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NextGenVariableDefinition?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("length")
        intAdapter.toJson(writer, value.length)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NextGenVariableDefinition)"
    }
}
