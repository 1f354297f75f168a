/*
 * Defines a logger contract that collects request and response records as Moshi-serializable
 * entries. A wrapper pairs a source name with its list of entries, and a Moshi adapter stores each
 * Date as epoch milliseconds.
 */
package onekey.openlink.connection

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson
import java.util.Date
import java.util.LinkedList

interface InteractionLogger {
    /**
     * The JSON keys send and recv differ from the property names. hexRequest, hexResponse and
     * status may be null.
     */
    data class LogEntry(
        @Json(name = "type") val type: String,
        @Json(name = "command_type") val commandType: String,
        @Json(name = "send") val hexRequest: String?,
        @Json(name = "recv") val hexResponse: String?,
        @Json(name = "timestamp") val timestamp: Date,
        @Json(name = "response_time") val responseTime: Long,
        @Json(name = "status") val status: String?
    )

    data class JsonLogEntry(
        @Json(name = "source") val source: String,
        @Json(name = "events") val logs: List<LogEntry>
    )

    fun getSource(): String
    fun addEntry(entry: LogEntry)
    fun getEntries(): LinkedList<LogEntry>

    /**
     * Register this with Moshi so that timestamp is written as Date.time and read back through
     * Date(milli).
     */
    class DateAdapter {
        @FromJson
        fun fromJson(milli: Long) = Date(milli)

        @ToJson
        fun toJson(date: Date) = date.time
    }
}
