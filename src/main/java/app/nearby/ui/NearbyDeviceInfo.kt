package app.nearby.ui

import app.device.Device
import onekey.data.primitive.Mpbid

/**
 * A tool nearby as its card shows it: the [device] seen, its model, description and serial number, its image (none
 * shows the placeholder) and whether it can be claimed.
 */
data class NearbyDeviceInfo(
    val device: Device,
    val modelNumber: String,
    val description: String,
    val serialNumber: String,
    val imageUrl: String?,
    val claimEnabled: Boolean,
) {
    val mpbid: Mpbid get() = device.mpbid
}
