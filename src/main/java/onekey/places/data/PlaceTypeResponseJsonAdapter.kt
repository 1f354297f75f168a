/*
 * Reads and writes PlaceTypeResponse as a JSON object whose two keys are both required. fromJson
 * does not stop at the first problem: it collects every unexpected null and every absent key into
 * one set of messages, then throws them together in a single JsonDataException. A value is
 * returned only when that set stays empty.
 */
package onekey.places.data

import jsonerrors.MissingValueErrors
import jsonerrors.NullValueErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class PlaceTypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceTypeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "placeTypeId", "placeTypeName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): PlaceTypeResponse {
        var id: Int? = null
        var name: String? = null

        // A key seen with a null value is flagged here so the check after the loop doesn't report
        // that same key a second time as missing.
        var idUnexpectedNull = false
        var nameUnexpectedNull = false

        var missing: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    val r = intAdapter.fromJson(reader)
                    if (r == null) { missing = NullValueErrors.addUnexpectedNull("id", "placeTypeId", reader, missing); idUnexpectedNull = true }
                    else id = r
                }
                1 -> {
                    val r = stringAdapter.fromJson(reader)
                    if (r == null) { missing = NullValueErrors.addUnexpectedNull("name", "placeTypeName", reader, missing); nameUnexpectedNull = true }
                    else name = r
                }
            }
        }
        reader.endObject()

        // Example: {"placeTypeName": null} gets one message for name as an unexpected null and one
        // for id as missing, and the two are joined by a newline.
        if (!idUnexpectedNull && id == null) missing = MissingValueErrors.addMissingProperty("id", "placeTypeId", reader, missing)
        if (!nameUnexpectedNull && name == null) missing = MissingValueErrors.addMissingProperty("name", "placeTypeName", reader, missing)

        // Each path that leaves id or name null reassigns missing through one of the helpers. The
        // non-null assertions depend on that reassignment leaving the set non-empty.
        return if (missing.isEmpty()) {
            PlaceTypeResponse(
                id = id!!,
                name = name!!
            )
        } else {
            throw JsonDataException(missing.joinToString("\n"))
        }
    }

    /**
     * Writes the JSON names placeTypeId and placeTypeName rather than the Kotlin names, matching
     * the keys fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: PlaceTypeResponse?) {
        if (value == null)
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("placeTypeId")
        intAdapter.toJson(writer, value.id)

        writer.name("placeTypeName")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceTypeResponse)"
}
