/*
 * Builds a SQL statement that counts places joined with their division and narrowed by a where
 * clause made from the filter options.
 */
package app.places.local

import onekey.places.data.PlacesFilterOptions

class PlacesCountQuery(placesFilterOptions: PlacesFilterOptions) :
	PlaceFilterBase(placesFilterOptions) {
	override fun buildCountQuery(): String {
		// The select, the join and the where clause are joined with single spaces; the left join
		// keeps places that have no matching division.
		return listOf(
			"SELECT COUNT(place_placeId)",
			"FROM Place LEFT JOIN Division on Place.place_divisionId = Division.division_divisionId",
			buildWhereClause(buildFilters(""))
		).joinToString(" ")
	}
}
