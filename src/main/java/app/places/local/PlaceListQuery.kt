/*
 * Builds the SQL that lists places, using the PlaceFilterBase conditions and the sort chosen in
 * the options. Each place is left-joined to its division and its inventory items, then grouped by
 * place so that COUNT gives place_itemCount. The query also computes two columns, alertsCount and
 * personCount, which the NEEDS_ATTENTION and TOTAL_PEOPLE sorts order by.
 */
package app.places.local

import onekey.places.data.PlacesFilterOptions

class PlaceListQuery(options: PlacesFilterOptions) : PlaceFilterBase(options) {

    override fun buildQuery(): String {
        // filters always holds the placeId condition, so the WHERE element below is never null.
        // joinToString would write a null element as the word null.
        val filters = buildFilters(options.queryString)

        // Every sort except NAME ends with type id, then lower-cased name. Ties on the main key
        // therefore group by type and then by name.
        val sortByClause = when(options.sortBy) {
            PlacesSortBy.NAME -> "ORDER BY LOWER(Place.place_placeName)"
            PlacesSortBy.TOTAL_ITEMS -> "ORDER BY " +
                    "Place.place_itemCount desc" +
                    ", Place.place_typeId" +
                    ", LOWER(Place.place_placeName)"
            // Places without a division get a null division name from the LEFT JOIN, which SQLite
            // puts first in ascending order.
            PlacesSortBy.DIVISION -> "ORDER BY" +
                    " LOWER(Division.division_divisionName)" +
                    ", Place.place_typeId" +
                    ", LOWER(Place.place_placeName)"
            PlacesSortBy.TOTAL_PEOPLE -> "ORDER BY" +
                    " personCount desc" +
                    ", Place.place_typeId" +
                    ", LOWER(Place.place_placeName)"
            PlacesSortBy.TYPE -> "ORDER BY" +
                    " Place.place_typeId" +
                    ", LOWER(Place.place_placeName)"
            PlacesSortBy.NEEDS_ATTENTION -> "ORDER BY alertsCount desc" +
                    ", Place.place_typeId" +
                    ", LOWER(Place.place_placeName)"

        }
        // alertsCount counts the items at this place that are missing, unseen for over 5 days,
        // past their service date, have an unacknowledged service or certification notification of
        // the listed types, or have a coin cell alert, a coin cell status of 25 or less, or
        // inGeofence 0. DISTINCT stops the notification and instance joins from counting one item
        // twice. Here '%s' is SQLite's seconds format, taken literally because this string never
        // passes through String.format. personCount counts commas plus one, so 'a,b,c' gives 5 - 3
        // + 1 = 3, and an empty string gives 0.
        return listOf(
            "SELECT place_placeId, place_placeName, COUNT(InventoryItem.itemId) as place_itemCount, place_jobNumber, place_startDate," +
                    "\nplace_endDate, place_typeId, place_latitude, place_longitude, place_licensePlate, place_vehicleMake," +
                    "\nplace_vehicleModel, place_vehicleYear, place_address, place_addressLine, place_cityStateZip, place_imageUrl," +
                    "\nplace_phoneNumber, place_divisionId, place_peopleCount, place_missingToolCount, place_notSeenInFiveDaysToolCount," +
                    "\nplace_needsServiceToolCount, place_seenOutsideGeofenceCount, place_personIds, place_geofence," +
                    "\n (SELECT COUNT(DISTINCT item.itemId) FROM InventoryItem AS item" +
                    "\n LEFT JOIN InventoryItemNotification ON InventoryItemNotification.userItemId = item.itemId" +
                    "\n LEFT JOIN InventoryItemInstance AS Instance ON Instance.itemInstance_id = item.itemInstanceId" +
                    "\n    OR Instance.itemInstance_id = item.tickItemInstanceId" +
                    "\n LEFT JOIN Tls ON Tls.userItemId = item.itemId" +
                    "\n WHERE item.placeId = Place.place_placeId" +
                    "\n AND (item.isMissing = 1 OR item.lastSeen < (strftime('%s', 'now', '-5 day') * 1000)" +
                    "\n OR item.serviceDate < (strftime('%s','now') * 1000)" +
                    "\n OR (acknowledgedOn IS NULL AND notificationType IN" +
                    "\n ('ServiceDateAlert'," +
                    "\n 'ServiceDateWarning'," +
                    "\n 'ServiceAlert'," +
                    "\n 'ServiceWarning'," +
                    "\n 'CertificationNeededSoonWarning'," +
                    "\n 'OutOfCertificationAlert'," +
                    "\n 'OutOfCalibrationAlert'))" +
                    "\n OR item.coinCellAlert > 0 OR Instance.itemInstance_instanceCoinCellAlert > 0" +
                    "\n OR item.coinCellStatus <= 25 OR Tls.coinCellStatus <= 25" +
                    "\n OR item.inGeofence = 0)) AS alertsCount" +
                    "\n, case place_personIds when '' then 0 else (LENGTH(place_personIds) - LENGTH(REPLACE(place_personIds,\",\",\"\")) + 1)" +
                    "\nend AS personCount",
            "FROM Place LEFT JOIN Division on Place.place_divisionId = Division.division_divisionId LEFT OUTER JOIN InventoryItem on InventoryItem.placeId = Place.place_placeId",
            buildWhereClause(filters),
            "GROUP BY Place.place_placeId",
            sortByClause,
        ).joinToString(" ")
    }

}
