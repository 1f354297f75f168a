/*
 * Reads and writes AppFeedbackRequest as a JSON object with one string field, feedback. Reading
 * matches names against a prebuilt option list, skips any other name with its value, and throws
 * when feedback never appears. Writing refuses a null request.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** AppFeedbackRequest's JSON, as Moshi finds it for the class's @JsonClass. */
class AppFeedbackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppFeedbackRequest>() {
    /**
     * Index 0 of this list is feedback, which selectName returns on a match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feedback")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feedback")

    override fun fromJson(reader: JsonReader): AppFeedbackRequest {
        var feedback: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.selectName(options) == 0) {
                feedback = stringAdapter.fromJson(reader)
            } else {
                // Both calls are needed: skipName drops the unknown name and skipValue drops its
                // whole value, nested or not.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return AppFeedbackRequest(feedback ?: throw JsonDataException("Required value 'feedback' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: AppFeedbackRequest?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("feedback")
        stringAdapter.toJson(writer, value.feedback)
        writer.endObject()
    }
}
