/*
 * Converts LocationHistoryListResponse to and from JSON with Moshi. fromJson reads the history key
 * through a List adapter and records a null or missing value as an error. It throws
 * JsonDataException if any error was gathered and otherwise builds the response. toJson writes the
 * list back under history.
 */
package location.data.core.locationhistory

import util.StringResolver
import util.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LocationHistoryListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationHistoryListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("history")

    /**
     * Types.newParameterizedType builds List<LocationHistoryResponse> at runtime, since a Kotlin
     * class literal cannot carry the element type; Moshi then resolves the element adapter for
     * LocationHistoryResponse.
     */
    private val historyItemsAdapter: JsonAdapter<List<LocationHistoryResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocationHistoryResponse::class.java), emptySet(),
        "historyItems")

    override fun fromJson(reader: JsonReader): LocationHistoryListResponse {
        var historyItems: List<LocationHistoryResponse>? = null
        var historyItemsSet = false
        var error = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val temp = historyItemsAdapter.fromJson(reader)
                    if (temp == null) {
                        error = StringResolver.addUnexpectedNull("historyItems", "history", reader, error)
                        historyItemsSet = true
                    } else {
                        historyItems = temp
                    }
                }
            }
        }
        reader.endObject()
        // An empty array is a non-null list, so it passes both checks and yields a response with
        // no items.
        if (historyItems == null && historyItemsSet.not()) {
            error = HashUtils.addMissingProperty("historyItems", "history", reader, error)
        }
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        return LocationHistoryListResponse(
            historyItems = historyItems!!
        )
    }

    /**
     * Null is rejected here; wrap this adapter with nullSafe to write it.
     */
    override fun toJson(writer: JsonWriter, value: LocationHistoryListResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("history")
        historyItemsAdapter.toJson(writer, value.historyItems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationHistoryListResponse)"
}
