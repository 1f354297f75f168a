package stubs.backend

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * The backend stand-in's connected-tool endpoints (part of [BackendServer]): the firmware images that it has for a
 * product, which a test gives it ([firmware]), offered to a tool that runs an older version and downloaded whole.
 * An image's first four bytes are its version's four parts, as the tool stand-in reads them when it runs the image.
 * It keeps the data-log events that the app uploads for a tool ([dataLogs]), and answers the last one that it holds;
 * it takes a tool's dissociation from its ONE-KEY card ([dissociated]), and answers a hydraulic tool's events that a
 * test gives it ([hydraulicEvents]), all of them or those after an event index, and the moded tools' product data
 * (their setups and the setup that each mode starts with) that a test gives it ([featureItems]), and the app's
 * certificates that a test gives it ([certificates]).
 */
class ToolBackend {
    /** A firmware image of [version] ("2.5.0.0"), under [fileName]. */
    data class FirmwareImage(val version: String, val fileName: String) {
        val bytes: ByteArray = version.split('.').map { it.toInt().toByte() }.toByteArray() + fileName.encodeToByteArray()
    }

    /** The newest image for each product, by its product id. */
    val firmware = ConcurrentHashMap<Int, FirmwareImage>()

    /** A tool's uploaded data log: its variable definitions (id to length) and its events' hex data by their number. */
    class DataLog {
        val definitions = mutableMapOf<Int, Int>()
        val events = sortedMapOf<Int, String>()
    }

    /** The data logs uploaded, by the tool's mpbid (hex). */
    val dataLogs = ConcurrentHashMap<String, DataLog>()

    /** The tools (mpbid hex) that the app dissociated from their ONE-KEY card. */
    val dissociated: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A hydraulic tool's events (each with its "eventIndex", "recordedOn", "peakPressure", ...), by its mpbid (hex). */
    val hydraulicEvents = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    /** The moded tools' product data (each with its "productId", "setups", "defaultModeSetups", ...), which a test gives it. */
    val featureItems: MutableList<Map<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    /** The certificates that it serves the app ("commonName", the "publicMobileCert", "publicRootCert" and
     * "publicIntermediaryCert" in PEM, and the key's "x", "y" and "d"), which a test gives it; none until then. */
    val certificates = ConcurrentHashMap<String, String>()

    fun answer(route: String, query: String, body: Map<String, Any?>): Pair<Int, Any?>? = when (route) {
        "GET /mobile/certificates" ->
            if (certificates.isEmpty()) 404 to mapOf("message" to "No certificates") else 200 to certificates.toMap()
        "GET /items/features" -> 200 to mapOf("items" to featureItems.toList())
        "GET /mobile/iteminstances/events" -> {
            val params = query.split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
            val since = params["sinceIndex"]?.toIntOrNull() ?: 0
            val events = hydraulicEvents[params["mpbid"]].orEmpty().filter { ((it["eventIndex"] as? Number)?.toInt() ?: 0) > since }
            200 to mapOf("itemInstanceEvents" to events)
        }
        "POST /mobile/iteminstances/dissociate" -> {
            dissociated += body["deviceMpbid"].toString()
            200 to emptyMap<String, Any?>()
        }
        "GET /adl/lastreadidentifier" ->
            200 to mapOf("lastReadIdentifier" to dataLogs[query.substringAfter("mpbid=").substringBefore("&")]?.events?.keys?.lastOrNull())
        "POST /adl/datalogging" -> {
            val log = dataLogs.getOrPut(body["mpbid"] as String) { DataLog() }
            (body["variableDefinitions"] as List<*>).forEach { it as Map<*, *>; log.definitions[(it["id"] as Number).toInt()] = (it["length"] as Number).toInt() }
            (body["data"] as List<*>).forEach { it as Map<*, *>; log.events[(it["applicationId"] as Number).toInt()] = it["data"] as String }
            200 to emptyMap<String, Any?>()
        }
        "POST /mobile/iteminstances/availablefirmwareupdates" -> {
            val image = firmware[(body["productId"] as Number).toInt()]
            val newer = image != null && newer(image.version, body["firmwareVersion"] as String?)
            200 to mapOf(
                "updateAvailable" to newer,
                "firmwareVersion" to image?.version.takeIf { newer },
                "fileName" to image?.fileName.takeIf { newer },
            )
        }
        "POST /mobile/iteminstances/downloadfirmwareupdate" -> {
            val image = firmware.values.firstOrNull { it.fileName == body["fileName"] }
            if (image == null) 404 to mapOf("message" to "No such firmware file") else 200 to mapOf(
                "archiveName" to image.fileName, "fileName" to image.fileName, "fileType" to "bin",
                "encodedBinaryString" to Base64.getEncoder().encodeToString(image.bytes),
            )
        }
        else -> null
    }

    /** Whether [offered] is a later version than [running] (none counts as oldest), part by part. */
    private fun newer(offered: String, running: String?): Boolean {
        val parts = { version: String? -> version?.split('.')?.map { it.toIntOrNull() ?: 0 }.orEmpty() }
        val (a, b) = parts(offered) to parts(running)
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }
}
