/*
 * Streams AlternateSetting to and from a one-key JSON object through Moshi. The value key is
 * matched by its index in options and is read or written by a nullable string adapter, and any
 * other key is skipped along with its value.
 */
package onekey.tools.moded.values.featureitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * value is optional: an absent key or a JSON null leaves it null, and nothing fails.
 */
class AlternateSettingJsonAdapter(moshi: Moshi) : JsonAdapter<AlternateSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(AlternateSetting)"

  override fun fromJson(reader: JsonReader): AlternateSetting {
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // selectName leaves an unmatched name unread, so it must be skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlternateSetting(value)
  }

  override fun toJson(writer: JsonWriter, value: AlternateSetting?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    // A null value is written as JSON null; a writer that does not serialize nulls drops it
    // together with the name, leaving an empty object.
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
