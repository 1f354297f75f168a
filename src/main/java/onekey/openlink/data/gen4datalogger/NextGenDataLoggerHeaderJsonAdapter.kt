/*
 * Reads and writes NextGenDataLoggerHeader as a JSON object with "static" and "definitions"
 * fields, handing each field to the Moshi adapter for its type. Reading skips unknown names and
 * gathers every missing or null field before failing, so a single JsonDataException lists all the
 * problems. Writing rejects a null header and always emits both fields.
 */
package onekey.openlink.data.gen4datalogger

import B.addMissingProperty
import B.addUnexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextGenDataLoggerHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextGenDataLoggerHeader>() {
    /**
     * Index order matters: selectName returns 0 for "static" and 1 for "definitions", which match
     * the when branches below.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("static", "definitions")

    /**
     * The field adapters are looked up once per adapter instance, without qualifiers.
     */
    private val staticAdapter: JsonAdapter<NextGenDataLoggerHeader.Static> =
        moshi.adapter<NextGenDataLoggerHeader.Static>(
            NextGenDataLoggerHeader.Static::class.java, emptySet(), "static"
        )

    private val definitionsAdapter: JsonAdapter<NextGenDataLoggerHeader.Definitions> =
        moshi.adapter<NextGenDataLoggerHeader.Definitions>(
            NextGenDataLoggerHeader.Definitions::class.java, emptySet(),
            "definitions"
        )

    override fun toString(): String = "GeneratedJsonAdapter(NextGenDataLoggerHeader)"

    override fun fromJson(reader: JsonReader): NextGenDataLoggerHeader {
        // Collects one message per missing or null field; it stays empty when reading succeeds.
        var missingProperty = emptySet<String>()

        var staticPart: NextGenDataLoggerHeader.Static? = null
        var definitions: NextGenDataLoggerHeader.Definitions? = null

        // set when a property was explicitly null, so it is not reported as missing too
        var staticPart_set = false
        var definitions_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = staticAdapter.fromJson(reader)
                    // A null always adds an error, even if a later duplicate key supplies a value;
                    // a later non-null value replaces any earlier one.
                    if (value == null) {
                        missingProperty =
                            addUnexpectedNull("static", "static", reader, missingProperty)
                        staticPart_set = true
                    } else {
                        staticPart = value
                    }
                }
                1 -> {
                    val value = definitionsAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty =
                            addUnexpectedNull("definitions", "definitions", reader, missingProperty)
                        definitions_set = true
                    } else {
                        definitions = value
                    }
                }
            }
        }

        reader.endObject()

        val result: NextGenDataLoggerHeader

        // A field counts as missing only if it was neither seen as null nor given a value.
        if (!staticPart_set && staticPart == null)
            missingProperty = addMissingProperty("static", "static", reader, missingProperty)

        if (!definitions_set && definitions == null)
            missingProperty = addMissingProperty("definitions", "definitions", reader, missingProperty)

        // Throws once with all collected messages, one per line.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(
                missingProperty.joinToString("\n")
            )
        }

        // Both !! are reached only when no message was collected, and that requires both fields to
        // be non-null.
        result =
            NextGenDataLoggerHeader(static = staticPart!!, definitions = definitions!!)

        return result
    }

    override fun toJson(writer: JsonWriter, value: NextGenDataLoggerHeader?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Output order is fixed as static then definitions, whatever order the fields were read
        // in.
        writer.name("static")
        staticAdapter.toJson(writer, value.static)

        writer.name("definitions")
        definitionsAdapter.toJson(writer, value.definitions)

        writer.endObject()
    }
}
