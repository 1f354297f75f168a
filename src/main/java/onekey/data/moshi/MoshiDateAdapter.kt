/*
 * Converts java.util.Date to and from JSON strings. Writing always uses defaultFormat. Reading
 * tries defaultFormat first, then a UTC pattern ending in a literal Z. JSON null maps to a null
 * Date in both directions. A string that neither format accepts is logged at level 4 and read as
 * null rather than raising an error.
 */
package onekey.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import logging.Logger2
import time.defaultFormat
import java.text.ParseException
import java.util.Date

class MoshiDateAdapter : JsonAdapter<Date?>() {

    override fun fromJson(reader: JsonReader): Date? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }

        val dateString = reader.nextString()

        // The default format first, then a UTC fallback.
        val formats = listOf(
                defaultFormat(),
                java.text.SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        java.util.Locale.ENGLISH).apply {
                    // The Z is quoted, so it is matched as plain text rather than read as a zone.
                    // Setting UTC here makes such times be read as UTC instead of in the default
                    // zone.
                    timeZone = java.util.TimeZone.getTimeZone("UTC")
                }
        )

        // Returns on the first format that parses. Each failed attempt logs on its own, so a
        // string accepted only by the fallback still produces one log line.
        for (format in formats) {
            try {
                return format.parse(dateString)
            } catch (e: ParseException) {
                if (Logger2.isLoggable(4, null)) {
                    Logger2.log(
                            4,
                            "Could not parse date string - $dateString",
                            null)
                }
            }
        }

        return null
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value != null) {
            writer.value(defaultFormat().format(value))
        } else {
            writer.nullValue()
        }
    }
}
