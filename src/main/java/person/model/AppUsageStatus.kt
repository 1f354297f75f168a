/*
 * Enumerates app usage and location-service states, each with an integer order that the companion
 * map turns back into its constant.
 */
package person.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AppUsageStatus(private val order: Int) {
    NONE(-1),
    USING_APP(0),
    NOT_USING_APP(1),
    LOCATION_SERVICES_ENABLED(2),
    LOCATION_SERVICES_DISABLED(3),
    ;

    companion object {
        /**
         * For example, map[2] gives LOCATION_SERVICES_ENABLED, and an order with no constant gives
         * null.
         */
        val map = values().associateBy { it.order }
    }

    fun getOrder() = order
}
