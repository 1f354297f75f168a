/*
 * Stand-in for the backend's routes of cellular trackers and tracking tags (the backend can't be had here): a tag's
 * settings, and its attachment to an inventory item with its claim, kept in memory.
 */
package stubs.backend

import java.util.concurrent.ConcurrentHashMap

class TrackerBackend {
    /** Each attached tag (its muid) and the inventory item that holds it. */
    val attached: MutableMap<String, Int?> = java.util.Collections.synchronizedMap(mutableMapOf())
    private val refreshRates = ConcurrentHashMap<String, String>()

    /** The answer of the routes here for a signed-in user; null for any other route. */
    fun answer(route: String, query: String, body: Map<String, Any?>, signedIn: Boolean): Pair<Int, Map<String, Any?>>? {
        if (route != "POST /mobile/iteminstances/attachandclaim" && route != "GET /digital-matter/devicesettings") return null
        if (!signedIn) return 401 to mapOf("message" to "Sign in first.")
        if (route.startsWith("GET")) {
            val serial = query.split('&').firstOrNull { it.startsWith("serialNumber=") }?.substringAfter('=').orEmpty()
            return 200 to mapOf("refreshRate" to refreshRates[serial])
        }
        // The app sends the tag as muid and the item that takes it as ownershipQuantity.
        val muid = (body["muid"] as? String)?.takeIf { it.isNotBlank() } ?: return 400 to mapOf("message" to "An attachment names its tag.")
        val itemId = (body["ownershipQuantity"] as? Number)?.toInt()
        if (attached.containsKey(muid)) return 409 to mapOf("message" to "This tag is already owned.")
        attached[muid] = itemId
        (body["refreshRate"] as? String)?.let { refreshRates[muid] = it }
        return 200 to emptyMap()
    }
}
