/*
 * Reads and writes EltaTiaEventsResponse, whose only key is itemInstanceEvents, by passing the
 * array to a list adapter built from Moshi. Reading is strict, unlike the per-event adapter.
 * Problems with the required list are gathered into a set of messages during and after the walk.
 * Any gathered message ends the read with one JsonDataException.
 */
package onekey.tools.eltatia.data.event

import jsonerrors.HashUtils
import jsonerrors.StringResolver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EltaTiaEventsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EltaTiaEventsResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of(
        "itemInstanceEvents"
    )
    /**
     * Moshi builds it from the List<EltaTiaEventResponse> type and reads each array element with
     * the adapter it resolves for EltaTiaEventResponse.
     */
    val listAdapter: JsonAdapter<List<EltaTiaEventResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EltaTiaEventResponse::class.java
        ),
        emptySet(),
        "events"
    )
    
    
    
    
    override fun fromJson(reader: JsonReader): EltaTiaEventsResponse {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var events: List<EltaTiaEventResponse>? = null
        // Records that the key was present but held null, so the check after endObject does not
        // also report it as missing.
        var eventsSetToNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = listAdapter.fromJson(reader)
                    if (result == null) {
                        // Collect the error and keep reading so that all problems are reported together
                        errors = StringResolver.unexpectedNull(
                            "events",
                            "itemInstanceEvents",
                            reader,
                            errors
                        )
                        eventsSetToNull = true
                    } else {
                        events = result
                    }
                }
            }
        }
        reader.endObject()
        // {} leaves events null with the flag false and is reported here as missing, while
        // {"itemInstanceEvents": null} has already set the flag and skips this step.
        if (events == null && !eventsSetToNull) {
            errors = HashUtils.missingProperty(
                "events",
                "itemInstanceEvents",
                reader,
                errors
            )
        }
        // Throwing only after endObject means the whole object has been consumed before the read
        // fails.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // events is non-null here unless the key was absent or held null, the two cases routed to
        // the helpers above.
        return EltaTiaEventsResponse(
            events = events!!
        )
    }
    
    override fun toJson(writer: JsonWriter, value: EltaTiaEventsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("itemInstanceEvents")
        listAdapter.toJson(writer, value.events)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(
        capacity = 46
    ) {
        append("GeneratedJsonAdapter")
        append('(')
        append("EltaTiaEventsResponse")
        append(')')
    }
}
