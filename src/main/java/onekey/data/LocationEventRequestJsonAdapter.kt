/*
 * Converts LocationEventRequest to and from a JSON object with a single "details" array, using the
 * adapter Moshi supplies for List<LocationEvent> to handle each element. fromJson skips other keys
 * and throws a JsonDataException when "details" is null or absent.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.HashUtils
import util.StringResolver

class LocationEventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LocationEventRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("details")

    /**
     * The parameterized List<LocationEvent> type lets Moshi build a list adapter that decodes each
     * element with the LocationEvent adapter it resolves.
     */
    private val listOfLocationEventAdapter: JsonAdapter<List<LocationEvent>?> = moshi.adapter<List<LocationEvent>?>(Types.newParameterizedType(List::class.java, LocationEvent::class.java), emptySet(), "details")

    override fun toString(): String = "GeneratedJsonAdapter(LocationEventRequest)"

    override fun fromJson(reader: JsonReader): LocationEventRequest {
        var errors: Set<Throwable> = emptySet()
        var details: List<LocationEvent>? = null
        // The flag keeps an explicit null, already reported in the loop, from being reported again
        // as missing.
        var detailsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = listOfLocationEventAdapter.fromJson(reader)
                    if (value == null) {
                        errors = StringResolver.unexpectedNull("details", "details", reader, errors)
                        detailsWasNull = true
                    } else {
                        details = value
                    }
                }
            }
        }
        reader.endObject()
        if (details == null && !detailsWasNull) {
            errors = HashUtils.missingProperty("details", "details", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // details!! cannot throw here, since a null or absent list has already caused the
        // exception above; an empty array is accepted and gives an empty list.
        return LocationEventRequest(details!!)
    }

    override fun toJson(writer: JsonWriter, value: LocationEventRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val thisBean = value
        writer.beginObject()
        writer.name("details")
        listOfLocationEventAdapter.toJson(writer, thisBean.details)
        writer.endObject()
    }
}
