/*
 * Holds a place type as an integer id paired with its name.
 */
package app.places.local

data class PlaceTypeEntity(val id: Int, val name: String)
