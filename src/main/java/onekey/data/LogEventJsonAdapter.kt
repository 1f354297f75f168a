/*
 * Converts LogEvent to and from JSON with the keys "type" and "payload". Both are nullable, so a
 * null or missing key causes no error, and unknown keys are skipped. Payload values go through the
 * LogEventPayload adapter obtained from Moshi.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogEventJsonAdapter(moshi: Moshi) : JsonAdapter<LogEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "payload")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "type")

    private val nullableLogEventPayloadAdapter: JsonAdapter<LogEventPayload?> = moshi.adapter<LogEventPayload?>(LogEventPayload::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(LogEvent)"

    /**
     * With no required properties there is no error set and no post-loop check; absent keys leave
     * null and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LogEvent {
        var type: String? = null
        var payload: LogEventPayload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> payload = nullableLogEventPayloadAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LogEvent(
                type = type,
                payload = payload)
    }

    /**
     * A null LogEvent is refused with an exception; non-null events always get both keys, with
     * null values handed to their adapters.
     */
    override fun toJson(writer: JsonWriter, value: LogEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val thisBean = value
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, thisBean.type)
        writer.name("payload")
        nullableLogEventPayloadAdapter.toJson(writer, thisBean.payload)
        writer.endObject()
    }
}
