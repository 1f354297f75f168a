/*
 * Reads and writes PlacesFilterOptions as a JSON object with four optional keys. A key that is
 * absent falls back to the same default the data class declares. A key that is present but decodes
 * to null is an error instead. These errors are collected and thrown together in a single
 * JsonDataException after the whole object has been read. toJson always writes all four keys under
 * their JSON names.
 */
package onekey.places.data

import app.places.local.PlaceCategory
import placefilters.RecentlyAddedOption
import placefilters.SortOption
import jsonerrors.NullValueErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlacesFilterOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PlacesFilterOptions>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "sortBy", "filterBy", "recentlyAdded", "queryString"
    )

    /**
     * Each delegate serves exactly one field. Its third argument only labels errors raised while
     * the adapter is being found.
     */
    private val sortByAdapter: JsonAdapter<SortOption> = moshi.adapter(SortOption::class.java, emptySet(), "sortBy")
    private val typeFilterByAdapter: JsonAdapter<PlaceCategory> = moshi.adapter(PlaceCategory::class.java, emptySet(), "typeFilterBy")
    private val recentlyAddedTypeAdapter: JsonAdapter<RecentlyAddedOption> = moshi.adapter(RecentlyAddedOption::class.java, emptySet(), "recentlyAddedType")
    private val queryStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "queryString")

    override fun fromJson(reader: JsonReader): PlacesFilterOptions {
        var sortBy: SortOption? = null
        var typeFilterBy: PlaceCategory? = null
        var recentlyAddedType: RecentlyAddedOption? = null
        var queryString: String? = null

        // Collects only unexpected nulls: because every field has a default, an absent key is
        // never recorded here.
        var missing: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    val result = sortByAdapter.fromJson(reader)
                    // Example: {"sortBy": null} adds one message naming sortBy and its JSON key.
                    // The loop keeps reading, so further null keys add their own messages before
                    // the throw.
                    if (result == null) missing = NullValueErrors.addUnexpectedNull("sortBy", "sortBy", reader, missing)
                    else sortBy = result
                }
                1 -> {
                    val result = typeFilterByAdapter.fromJson(reader)
                    if (result == null) missing = NullValueErrors.addUnexpectedNull("typeFilterBy", "filterBy", reader, missing)
                    else typeFilterBy = result
                }
                2 -> {
                    val result = recentlyAddedTypeAdapter.fromJson(reader)
                    if (result == null) missing = NullValueErrors.addUnexpectedNull("recentlyAddedType", "recentlyAdded", reader, missing)
                    else recentlyAddedType = result
                }
                3 -> {
                    val result = queryStringAdapter.fromJson(reader)
                    if (result == null) missing = NullValueErrors.addUnexpectedNull("queryString", "queryString", reader, missing)
                    else queryString = result
                }
            }
        }
        reader.endObject()

        // These fallbacks copy the data class defaults by hand, so changing a default there has no
        // effect on parsing unless the matching value here changes too. Example: {"queryString":
        // "abc"} yields NAME, ALL, ALL and "abc", and {} yields all four defaults.
        return if (missing.isEmpty()) {
            PlacesFilterOptions(
                sortBy = sortBy ?: SortOption.NAME,
                typeFilterBy = typeFilterBy ?: PlaceCategory.ALL,
                recentlyAddedType = recentlyAddedType ?: RecentlyAddedOption.ALL,
                queryString = queryString ?: ""
            )
        } else {
            // Every collected message goes into one exception, separated by newlines.
            throw JsonDataException(missing.joinToString("\n"))
        }
    }

    /**
     * Rejects a null top-level value. Every field is non-null, so all four keys are always
     * written.
     */
    override fun toJson(writer: JsonWriter, value: PlacesFilterOptions?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("sortBy")
        sortByAdapter.toJson(writer, value.sortBy)

        writer.name("filterBy")
        typeFilterByAdapter.toJson(writer, value.typeFilterBy)

        writer.name("recentlyAdded")
        recentlyAddedTypeAdapter.toJson(writer, value.recentlyAddedType)

        writer.name("queryString")
        queryStringAdapter.toJson(writer, value.queryString)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlacesFilterOptions)"
}
