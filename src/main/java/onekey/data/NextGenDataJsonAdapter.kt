/*
 * Reads and writes NextGenData as a JSON object with required applicationId and data keys. The
 * read loop stores each known value and skips unknown names. Instead of stopping at the first
 * problem, it gathers null and missing-key errors for both fields. Only after endObject does it
 * throw them together or build the object. Writing emits applicationId and then data in that fixed
 * order.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.missingProperty
import jsonerrors.unexpectedNull

class NextGenDataJsonAdapter(moshi: Moshi): JsonAdapter<NextGenData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "applicationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): NextGenData {
        // All null and missing property errors are collected before failing
        var errors: Set<Throwable> = emptySet()
        reader.beginObject()
        var applicationId: Int? = null
        var d: String? = null
        // These flags separate a key given as null from a key left out, so the checks after the
        // loop add a missing-property error only when the key never appeared.
        var applicationIdSetToNull = false
        var dataSetToNull = false

        while (reader.hasNext()) {
            // selectName returns the position in options: 0 is applicationId, 1 is data, and -1 is
            // any other name.
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = unexpectedNull("applicationId", "applicationId", reader, errors)
                        applicationIdSetToNull = true
                    } else {
                        applicationId = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = unexpectedNull("data_", "data", reader, errors)
                        dataSetToNull = true
                    } else {
                        d = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"applicationId": 7} sets applicationId and leaves the data flag false, so only
        // the data check below adds a missing-property error.
        if (applicationId == null && !applicationIdSetToNull) {
            errors = missingProperty("applicationId", "applicationId", reader, errors)
        }
        if (d == null && !dataSetToNull) {
            errors = missingProperty("data_", "data", reader, errors)
        }
        // All gathered errors become one JsonDataException joined by newlines, and the !! casts
        // below rely on every null or absent field having added an error here.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return NextGenData(
                applicationId = applicationId!!,
                data = d!!
        )

    }

    override fun toJson(writer: JsonWriter, value: NextGenData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        intAdapter.toJson(writer, value.applicationId)

        writer.name("data")
        stringAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NextGenData)"
    }
}
