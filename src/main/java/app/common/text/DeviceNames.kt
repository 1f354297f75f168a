package app.common.text

import device.Device

/** The name that the device was given, null when it has none. */
fun Device.preferredName(): String? = toolDetails?.displayName

/** The name that the device tells of itself, null when it tells none. */
fun Device.fallbackName(): String? = toolDetails?.name
