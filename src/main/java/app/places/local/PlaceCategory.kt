package app.places.local

import com.squareup.moshi.JsonClass

/**
 * type is the value compared with Place.place_typeId. ALL turns off the type filter.
 */
@JsonClass(generateAdapter = false)
enum class PlaceCategory(val type: Int) {
    ALL(0),                             // Place type id 0
    UNASSIGNED(1),                      // Place type id 1
    PROJECT_JOB(2),                     // Place type id 2
    HOME_BASE(3),                       // Place type id 3
    VEHICLE(4);                         // Place type id 4
}
