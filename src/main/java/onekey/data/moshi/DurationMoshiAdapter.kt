/*
 * Converts Kotlin Duration values to and from JSON as a single whole-number count of nanoseconds,
 * and maps JSON null to a null Duration in both directions. For example, 1.5 seconds is written as
 * 1500000000, and reading 1500000000 gives back 1.5 seconds.
 */
package onekey.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.Logger2

class DurationMoshiAdapter : JsonAdapter<Duration?>() {
    override fun fromJson(reader: JsonReader): Duration? {
        // Peeking first lets a null token be consumed and returned as null, instead of being
        // handed to nextLong.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }
        // A token that nextLong cannot read as a whole number throws from here, outside the try
        // below.
        val nanos = reader.nextLong()
        try {
            return nanos.toDuration(DurationUnit.NANOSECONDS)
        } catch (e: ParseException) {
            if (Logger2.isLoggable(4, null)) {
                Logger2.log(4, "Could not parse Duration from nanoseconds -- $nanos", null)
            }
        }
        return null
    }

    override fun toJson(writer: JsonWriter, value: Duration?) {
        if (value != null) {
            // Written as whole nanoseconds, the same unit fromJson reads.
            val nanos = value.inWholeNanoseconds
            writer.value(nanos)
        } else {
            writer.nullValue()
        }
    }
}
