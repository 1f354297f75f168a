package tools

import app.common.text.fallbackName
import app.common.text.preferredName
import devices.DeviceSource
import events.ToolDetails
import kotlinx.coroutines.flow.first
import onekey.data.primitive.Mpbid

/** What the app knows of a tool by its id: what the phone's scan reports of it nearby. */
class ToolInfoRepository(private val devices: DeviceSource) {

    /** The tool's names and barcode, or null when the scan doesn't see it. */
    suspend fun getToolDetails(mpbid: Mpbid): ToolInfo? {
        val device = devices.localDevices.first()[mpbid] ?: return null
        return ToolInfo(
            name = device.preferredName(), fallbackName = device.fallbackName(), description = device.preferredName(),
            subtitle = null, fallbackSubtitle = mpbid.hexValue, barcode = null,
        )
    }

    /** What the tool tells of itself, or null when the scan doesn't see it. */
    suspend fun fetchToolDetails(mpbid: Mpbid): ToolDetails? = devices.localDevices.first()[mpbid]?.toolDetails

    class ToolInfo(
        val name: String?,
        val fallbackName: String?,
        val description: String?,
        val subtitle: String?,
        val fallbackSubtitle: String?,
        val barcode: String?,
    )
}
