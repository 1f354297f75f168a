/*
 * Reads and writes the manufacturer JSON by hand. Field names are matched through Options indices
 * for Manufacturer and by plain string comparison for ManufacturerRequest. Both adapters skip
 * unknown names and throw JsonDataException when a required field is missing.
 */
package onekey.manufacturers.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes [Manufacturer], as Moshi's code generation would; id and name are required, isPrimary defaults to false. */
class ManufacturerJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<Manufacturer>() {
    private val options = JsonReader.Options.of("id", "name", "isPrimary")

    override fun fromJson(reader: JsonReader): Manufacturer {
        var id: Long? = null
        var name: String? = null
        // When isPrimary is absent it stays false, whereas a missing id or name is an error.
        var isPrimary = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextLong fails on a JSON null or a value that is not numeric, so a present id
                // must be a number.
                0 -> id = reader.nextLong()
                1 -> name = reader.nextString()
                2 -> isPrimary = reader.nextBoolean()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Checked only after the whole object has been read, so the path in the message points
        // past the object. For example, {"name":"A"} throws for 'id'.
        return Manufacturer(id ?: throw JsonDataException("Required value 'id' missing at ${reader.path}"),
            name ?: throw JsonDataException("Required value 'name' missing at ${reader.path}"), isPrimary)
    }

    override fun toJson(writer: JsonWriter, value: Manufacturer?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        // Always writes all three fields, including isPrimary when it is false.
        writer.beginObject().name("id").value(value.id).name("name").value(value.name).name("isPrimary").value(value.isPrimary).endObject()
    }
}

/** Writes [ManufacturerRequest], as Moshi's code generation would. */
class ManufacturerRequestJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<ManufacturerRequest>() {
    override fun fromJson(reader: JsonReader): ManufacturerRequest {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name other than "name" has only its value skipped, because nextName has already
            // consumed the name. A repeated "name" keeps the last value.
            if (reader.nextName() == "name") name = reader.nextString() else reader.skipValue()
        }
        reader.endObject()
        return ManufacturerRequest(name ?: throw JsonDataException("Required value 'name' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: ManufacturerRequest?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject().name("name").value(value.name).endObject()
    }
}
