/*
 * Reads and writes ToolProfileBulkResponse with Moshi, mapping the items key to profiles through a
 * list adapter built for ToolProfileResponse elements.
 */
package onekey.tools.moded.profiles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ToolProfileBulkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ToolProfileBulkResponse>() {

    /**
     * selectName returns 0 for items and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val profilesAdapter = moshi.adapter<List<ToolProfileResponse>>(Types.newParameterizedType(
            List::class.java, ToolProfileResponse::class.java), emptySet(), "profiles")

    override fun fromJson(reader: JsonReader): ToolProfileBulkResponse? {
        // Stays null when items is missing or null, and neither case raises an error.
        var profiles: List<ToolProfileResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated items key overwrites the earlier list.
                0 -> profiles = profilesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so the closing brace is consumed first.
        return ToolProfileBulkResponse(
            profiles = profiles
        )
    }

    override fun toJson(writer: JsonWriter, value: ToolProfileBulkResponse?) {
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        // items is always written, even when profiles is null.
        writer.name("items")
        profilesAdapter.toJson(writer, value.profiles)
        writer.endObject()
            }

    override fun toString(): String = "GeneratedJsonAdapter(ToolProfileBulkResponse)"
}
