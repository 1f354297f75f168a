/*
 * Reads and writes MobileAccessResponse, whose single result key must be present and non-null.
 * Reading hands the nested object to the MobileAccess adapter obtained from the same Moshi
 * instance. It records any null or missing result in an error set and throws only after the whole
 * object is consumed. Writing emits result through the same nested adapter.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.missingProperty
import jsonerrors.unexpectedNull

class MobileAccessResponseJsonAdapter(moshi: Moshi): JsonAdapter<MobileAccessResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val mobileAccessAdapter: JsonAdapter<MobileAccess> = moshi.adapter(MobileAccess::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): MobileAccessResponse {
        // All null and missing property errors are collected before failing
        var errors: Set<Throwable> = emptySet()
        reader.beginObject()
        var mobileAccess: MobileAccess? = null
        // Tells an explicit JSON null apart from an absent key, so {"result": null} records only
        // the unexpected-null error and not also a missing-property one.
        var resultSetToNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = mobileAccessAdapter.fromJson(reader)
                    if (value == null) {
                        errors = unexpectedNull("result", "result", reader, errors)
                        resultSetToNull = true
                    } else {
                        mobileAccess = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {} leaves mobileAccess null with the flag false, so a missing-property
        // error is added and the throw below fires.
        if (mobileAccess == null && !resultSetToNull) {
            errors = missingProperty("result", "result", reader, errors)
        }
        // Collected messages are joined with newlines into one JsonDataException, and the !! below
        // relies on every null or absent result having added an error here.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return MobileAccessResponse(
                result = mobileAccess!!
        )

    }

    override fun toJson(writer: JsonWriter, value: MobileAccessResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        mobileAccessAdapter.toJson(writer, value.result)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MobileAccessResponse)"
    }


}
