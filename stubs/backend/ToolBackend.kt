package stubs.backend

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/**
 * The backend stand-in's connected-tool endpoints (part of [BackendServer]): the firmware images that it has for a
 * product, which a test gives it ([firmware]), offered to a tool that runs an older version and downloaded whole.
 * An image's first four bytes are its version's four parts, as the tool stand-in reads them when it runs the image.
 */
class ToolBackend {
    /** A firmware image of [version] ("2.5.0.0"), under [fileName]. */
    data class FirmwareImage(val version: String, val fileName: String) {
        val bytes: ByteArray = version.split('.').map { it.toInt().toByte() }.toByteArray() + fileName.encodeToByteArray()
    }

    /** The newest image for each product, by its product id. */
    val firmware = ConcurrentHashMap<Int, FirmwareImage>()

    fun answer(route: String, body: Map<String, Any?>): Pair<Int, Any?>? = when (route) {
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
