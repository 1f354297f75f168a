/*
 * Moshi adapter for Certificates.Curves that maps a JSON object with the d, x and y strings.
 * fromJson accepts keys in any order and skips unknown ones. It gathers every absent or null field
 * before throwing a single JsonDataException. toJson writes d, x and y in that order and refuses a
 * null value.
 */
package onekey.openlink.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.collectMissingProperty
import jsonerrors.collectUnexpectedNull

internal class Certificates_CurvesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Certificates.Curves>() {
    /**
     * fromJson's branches 0, 1 and 2 follow this order: d, x, y.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("d", "x", "y")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "d")

    override fun fromJson(reader: JsonReader): Certificates.Curves {
        var d: String? = null
        var x: String? = null
        var y: String? = null

        // The flags mark fields already reported as null, so the checks after the loop do not
        // report them again as missing.
        var dSet = false
        var xSet = false
        var ySet = false
        var missing: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key matched none of the options, so its name must be skipped before its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // For {"d":null,"x":"1","y":"2"} this records d once, and the exception is
                    // thrown only after the object is closed.
                    if (value == null) {
                        missing = collectUnexpectedNull("d", "d", reader, missing)
                        dSet = true
                    } else {
                        d = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = collectUnexpectedNull("x", "x", reader, missing)
                        xSet = true
                    } else {
                        x = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = collectUnexpectedNull("y", "y", reader, missing)
                        ySet = true
                    } else {
                        y = value
                    }
                }
            }
        }
        reader.endObject()
        // Only keys that never appeared are added here; for example, {} yields three entries.
        if (!dSet && d == null) {
            missing = collectMissingProperty("d", "d", reader, missing)
        }
        if (!xSet && x == null) {
            missing = collectMissingProperty("x", "x", reader, missing)
        }
        if (!ySet && y == null) {
            missing = collectMissingProperty("y", "y", reader, missing)
        }
        if (missing.isNotEmpty()) {
            throw JsonDataException(missing.joinToString("\n"))
        }

        // Every null field has already produced an entry and the throw above, so these !!
        // assertions cannot fail.
        return Certificates.Curves(
            d!!,
            x!!,
            y!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Certificates.Curves?) {
        // Callers that need nullable output wrap this adapter with nullSafe().
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("d")
        stringAdapter.toJson(writer, value.d)
        writer.name("x")
        stringAdapter.toJson(writer, value.x)
        writer.name("y")
        stringAdapter.toJson(writer, value.y)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Certificates.Curves)"

}
