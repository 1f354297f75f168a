package modecontrol

import device.Device

/** Which tool controls the app offers for a tool nearby. */
object ModeControlRules {
    /** Finding (identifying) a tool needs a ONE-KEY tool to answer. */
    fun shouldShowFindItem(nearbyDevice: Device): Boolean = nearbyDevice.features.isOneKey
}
