/*
 * Gives the places list's summary type, PlaceListSummary, a name in this package.
 */
package places.list

typealias PlaceSummaryInfo = onekey.places.data.PlaceListSummary
