/*
 * Converts between JSON objects and EltaTiaSyncRequest with Moshi, and all four properties are
 * required. fromJson reads names in any order into nullable locals and records a message for each
 * value that is null or absent. It throws one JsonDataException listing them all before it builds
 * the request. toJson writes the four names in a fixed order and hands the events list to a list
 * adapter, which in turn uses Moshi's adapter for EltaTiaEventRequest.
 */
package onekey.tools.eltatia.data.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import onekey.tools.eltatia.data.event.EltaTiaEventRequest
import util.HashUtils
import util.StringResolver

class EltaTiaSyncRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<EltaTiaSyncRequest>() {
    /**
     * The indexes 0 to 3 that selectName returns pick the when branches in fromJson, so the order
     * here must stay in step with them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "totalEvents",
            "totalFullPressureEvents",
            "eventsUntilNextService",
            "events",
        )

    /**
     * A primitive Int adapter shared by all three counters, for both reading and writing.
     */
    private val totalEventsAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "totalEvents",
        )
    /**
     * A parameterized List type lets Moshi look up the element adapter for EltaTiaEventRequest.
     */
    private val eventsAdapter: JsonAdapter<List<EltaTiaEventRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EltaTiaEventRequest::class.java),
            emptySet<Annotation>(),
            "events",
        )

    override fun fromJson(reader: JsonReader): EltaTiaSyncRequest {
        var totalEvents: Int? = null
        var totalFullPressureEvents: Int? = null
        var eventsUntilNextService: Int? = null
        var events: List<EltaTiaEventRequest>? = null

        // These flags are set when a name appeared with a null value, so the absence check after
        // the loop does not report the same property a second time.
        var totalEvents_position = false
        var totalFullPressureEvents_position = false
        var eventsUntilNextService_position = false
        var events_position = false

        // Each helper call returns the set that replaces this one, so messages from every property
        // add up to a single exception.
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped whole, including any nested object or array, so the
                    // loop goes on at the next name.
                    reader.skipValue()
                }
                0 -> {
                    totalEvents = totalEventsAdapter.fromJson(reader)
                    if (totalEvents == null) {
                        errors = StringResolver.unexpectedNull("totalEvents", "totalEvents", reader, errors)
                        totalEvents_position = true
                    }
                }
                1 -> {
                    totalFullPressureEvents = totalEventsAdapter.fromJson(reader)
                    if (totalFullPressureEvents == null) {
                        errors =
                            StringResolver.unexpectedNull(
                                "totalFullPressureEvents",
                                "totalFullPressureEvents",
                                reader,
                                errors,
                            )
                        totalFullPressureEvents_position = true
                    }
                }
                2 -> {
                    eventsUntilNextService = totalEventsAdapter.fromJson(reader)
                    if (eventsUntilNextService == null) {
                        errors =
                            StringResolver.unexpectedNull(
                                "eventsUntilNextService",
                                "eventsUntilNextService",
                                reader,
                                errors,
                            )
                        eventsUntilNextService_position = true
                    }
                }
                // An empty JSON array is accepted and gives an empty list; only null or absence
                // counts as an error.
                3 -> {
                    events = eventsAdapter.fromJson(reader)
                    if (events == null) {
                        errors = StringResolver.unexpectedNull("events", "events", reader, errors)
                        events_position = true
                    }
                }
            }
        }

        // Absence can only be judged once the closing brace has been consumed, because names may
        // appear in any order.
        reader.endObject()
        if (!totalEvents_position && totalEvents == null) {
            errors = HashUtils.missingProperty("totalEvents", "totalEvents", reader, errors)
        }
        if (!totalFullPressureEvents_position && totalFullPressureEvents == null) {
            errors =
                HashUtils.missingProperty(
                    "totalFullPressureEvents",
                    "totalFullPressureEvents",
                    reader,
                    errors,
                )
        }
        if (!eventsUntilNextService_position && eventsUntilNextService == null) {
            errors =
                HashUtils.missingProperty(
                    "eventsUntilNextService",
                    "eventsUntilNextService",
                    reader,
                    errors,
                )
        }
        if (!events_position && events == null) {
            errors = HashUtils.missingProperty("events", "events", reader, errors)
        }

        // The collected messages are joined by newlines into one exception, and no request is
        // built.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The casts rely on the checks above having rejected every null or absent value; a name
        // that appeared more than once keeps its last value.
        return EltaTiaSyncRequest(
            totalEvents = totalEvents as Int,
            totalFullPressureEvents = totalFullPressureEvents as Int,
            eventsUntilNextService = eventsUntilNextService as Int,
            events = events as List<EltaTiaEventRequest>,
        )
    }

    /**
     * Writes all four names in declaration order. The three counters share one adapter, and the
     * list is written element by element through eventsAdapter.
     */
    override fun toJson(
        writer: JsonWriter,
        value: EltaTiaSyncRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalEvents")
        totalEventsAdapter.toJson(writer, value.totalEvents)
        writer.name("totalFullPressureEvents")
        totalEventsAdapter.toJson(writer, value.totalFullPressureEvents)
        writer.name("eventsUntilNextService")
        totalEventsAdapter.toJson(writer, value.eventsUntilNextService)
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EltaTiaSyncRequest)"
}
