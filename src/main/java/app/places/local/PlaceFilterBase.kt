/*
 * Turns place filter options into SQL conditions for the place queries that subclasses build.
 * buildFilters yields the conditions, and buildWhereClause joins them with AND, or gives null when
 * the list is empty.
 */
package app.places.local

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import onekey.places.data.PlacesFilterOptions
import query.FilterBase

abstract class PlaceFilterBase(
    val options: PlacesFilterOptions
) : FilterBase() {
    fun buildWhereClause(filters: ArrayList<String>): String? {
        return if (filters.isEmpty()) null else "WHERE ${filters.joinToString(" AND ")}"
    }

    fun buildFilters(queryString: String): ArrayList<String> {
        // ALL adds no type condition. Any other category matches place_typeId against its type
        // number, so HOME_BASE gives place_typeId = 3.
        val typeFilter = if (options.typeFilterBy == PlaceCategory.ALL) {
            null
        } else {
            String.format("Place.place_typeId = %s", options.typeFilterBy.type)
        }
        // The search text goes through w4_2.q and is wrapped in % on both sides, so LIKE matches
        // any name containing it. Here %% is how String.format writes a literal %.
        val query = if (queryString.isNotEmpty()) {
            String.format(
                "Place.place_placeName LIKE '%%%s%%'",
                w4_2.q(queryString)
            )
        } else {
            null
        }
        // PAST_WEEK gives createdOn > now minus 7 days, where createdOn is in milliseconds and
        // strftime gives seconds, hence the * 1000.
        val recentlyAddedFilter = if (options.recentlyAddedType != RecentlyAddedType.ALL) {
            val numberOfDays = when(options.recentlyAddedType) {
                RecentlyAddedType.PAST_DAY -> 1
                RecentlyAddedType.PAST_WEEK -> 7
                RecentlyAddedType.PAST_30_DAYS -> 30
                else -> 0
            }
            String.format(
                "Place.place_createdOn > strftime('%%s', 'now', '-%s days') * 1000", numberOfDays
            )
        } else {
            null
        }


        // The fixed placeId > -1 condition always survives filterNotNullTo, so the list is never
        // empty and buildWhereClause then always returns a WHERE clause.
        return arrayListOf(
            "Place.place_placeId > -1",
            typeFilter,
            query,
            recentlyAddedFilter
        ).filterNotNullTo(ArrayList<String>())
    }
}
