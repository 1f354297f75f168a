/*
 * Stand-in for the backend's routes of cellular trackers and tracking tags (the backend can't be had here): a tag's
 * settings, its ownership (by its tool id or printed code), and its attachment to an inventory item with its claim, kept
 * in memory.
 */
package stubs.backend

import java.util.concurrent.ConcurrentHashMap

class TrackerBackend {
    /** Each attached tag (its muid) and the inventory item that holds it. */
    val attached: MutableMap<String, Int?> = java.util.Collections.synchronizedMap(mutableMapOf())
    private val refreshRates = ConcurrentHashMap<String, String>()
    /** The tags that the backend knows: each one's code (its tool id, or the code printed on it) and its device's mpbid. */
    val tags: MutableMap<String, String> = java.util.Collections.synchronizedMap(mutableMapOf())
    private val claimKeys = ConcurrentHashMap<String, String>()

    /** The answer of the routes here for a signed-in user; null for any other route. */
    fun answer(route: String, query: String, body: Map<String, Any?>, signedIn: Boolean): Pair<Int, Map<String, Any?>>? {
        if (route != "POST /mobile/iteminstances/attachandclaim" && route != "GET /digital-matter/devicesettings" &&
            route != "GET /mobile/trackingtags/ownershipstatus") return null
        if (!signedIn) return 401 to mapOf("message" to "Sign in first.")
        if (route.endsWith("ownershipstatus")) {
            // A tag asked for by its tool id or by its printed code: owned while attached to an item, else claimable.
            val params = query.split('&').associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val code = params["toolId"] ?: params["code"]
            val mpbid = tags[code] ?: return 404 to mapOf("message" to "No tracking tag has this code.")
            val codes = tags.filterValues { it == mpbid }.keys
            val owner = codes.firstNotNullOfOrNull { attached[it] }
            if (codes.any { attached.containsKey(it) }) return 200 to mapOf("mpbid" to mpbid, "deviceId" to owner, "ownershipStatus" to "OWNED")
            val claimKey = claimKeys.getOrPut(mpbid) { java.util.UUID.randomUUID().toString() }
            return 200 to mapOf("mpbid" to mpbid, "claimKey" to claimKey, "ownershipStatus" to "NOT_OWNED")
        }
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
