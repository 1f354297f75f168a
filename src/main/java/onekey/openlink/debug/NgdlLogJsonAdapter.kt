/*
 * Reads and writes NgdlLog as a JSON object with header and events keys, delegating each value to
 * adapters obtained from Moshi. Reading collects every null or missing required property into an
 * error set and throws one JsonDataException listing them all once the object is closed. Unknown
 * keys are skipped. Writing refuses a null NgdlLog and emits both keys in a fixed order.
 */
package onekey.openlink.debug

import jsonerrors.missingProperty
import jsonerrors.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader
import datalog.LogEvent

class NgdlLogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NgdlLog>() {
    /**
     * The positions of these names are the selectName results matched in fromJson: 0 for header, 1
     * for events, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "events")
    private val headerAdapter: JsonAdapter<NextGenDataLoggerHeader> =
        moshi.adapter<NextGenDataLoggerHeader>(
            NextGenDataLoggerHeader::class.java,
            emptySet(), "header")
    private val eventsAdapter: JsonAdapter<List<LogEvent>> =
        moshi.adapter<List<LogEvent>>(
            Types.newParameterizedType(
                MutableList::class.java,
                LogEvent::class.java,
            ),
            emptySet(), "events")

    override fun fromJson(reader: JsonReader): NgdlLog {
        var header: NextGenDataLoggerHeader? = null
        // The Set flags mark a key that was present but null, so the missing-property check after
        // the loop does not report it a second time.
        var headerSet: Boolean = false
        var events: List<LogEvent>? = null
        var eventsSet: Boolean = false
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {

                    val set = headerAdapter.fromJson(reader)
                    if (set == null) {
                        errors = unexpectedNull("header", "header", reader, errors)
                        headerSet = true
                    } else {
                        header = set
                    }
                }

                1 -> {

                    val set = eventsAdapter.fromJson(reader)
                    if (set == null) {
                        errors = unexpectedNull("events", "events", reader, errors)
                        eventsSet = true
                    } else {
                        events = set
                    }
                }

                -1 -> {
                    // An unmatched key needs both its name and its value skipped to leave the
                    // reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!headerSet && header == null) {
            errors = missingProperty("header", "header", reader, errors)
        }
        if (events == null && !eventsSet) {
            errors = missingProperty("events", "events", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both non-null assertions hold here because any absent or null property has already
        // caused the throw above.
        return NgdlLog(
            header = header!!,
            events = events!!
        )
    }

    override fun toJson(writer: JsonWriter, value: NgdlLog?) {
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value.header)
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NgdlLog)"
}
