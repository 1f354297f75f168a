/*
 * Enumerates tag alert states, each with an integer order that the companion map turns back into
 * its constant.
 */
package person.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TagStatus(private val order: Int) {
    NONE(-1),
    MISSING(0),
    NEEDS_SERVICE(1),
    NOT_SEEN_X_DAYS(2),
    SEEN_OUTSIDE_GEOFENCE(3),
    LOW_COIN_CELL(4),
    ;

    companion object {
        /**
         * For example, map[4] gives LOW_COIN_CELL, and an unknown order gives null.
         */
        val map = values().associateBy { it.order }
    }

    fun getOrder() = order
}
