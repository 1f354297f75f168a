/*
 * Holds the sort order, type filter, recently-added choice and search text for a place listing.
 * Every field has a default, and filterBy and recentlyAdded map to differently named properties.
 */
package onekey.places.data

import app.places.local.PlaceCategory
import placefilters.RecentlyAddedOption
import placefilters.SortOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlacesFilterOptions(
    @Json(name = "sortBy")
    val sortBy: SortOption = SortOption.NAME,
    @Json(name = "filterBy")
    val typeFilterBy: PlaceCategory = PlaceCategory.ALL,
    @Json(name = "recentlyAdded")
    val recentlyAddedType: RecentlyAddedOption = RecentlyAddedOption.ALL,
    @Json(name = "queryString")
    val queryString: String = ""
)
