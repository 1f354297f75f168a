/*
 * Converts MobileAccess to and from a JSON object with one optional metcoPassword key. Reading
 * walks the object's names, keeps the value of the one known key and skips all others. An absent
 * or null metcoPassword therefore gives a null field rather than an error. Writing rejects a null
 * MobileAccess.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MobileAccessJsonAdapter(moshi: Moshi) : JsonAdapter<MobileAccess>() {

    private val options: JsonReader.Options = JsonReader.Options.of("metcoPassword")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "metcoPassword")

    override fun fromJson(reader: JsonReader): MobileAccess {
        var metcoPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only name in options, and a repeated key overwrites the earlier
                // value.
                0 -> metcoPassword = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name (-1) is skipped along with its whole value, nested or not,
                    // so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MobileAccess(metcoPassword)
    }

    override fun toJson(writer: JsonWriter, value: MobileAccess?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metcoPassword")
        nullableStringAdapter.toJson(writer, value.metcoPassword)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MobileAccess)"
    }
}
