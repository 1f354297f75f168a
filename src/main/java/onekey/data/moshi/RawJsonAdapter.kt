package onekey.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * For models whose fields nothing in the app names: reads the JSON value as its own text into the
 * model, and writes that text back unchanged. A null model throws, like the generated adapters.
 */
open class RawJsonAdapter<T : Any>(
    private val fromText: (String) -> T,
    private val toText: (T) -> String,
) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T = fromText(reader.nextSource().use { it.readUtf8() })

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.valueSink().use { it.writeUtf8(toText(value)) }
    }
}
