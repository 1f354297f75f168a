package devices

import onekey.data.primitive.Mpbid

/** A device in the nearby list: its id, its signal when it was placed and the device itself, which a new sighting replaces. */
class ButtonStyle(val deviceId: Mpbid, val currentRssi: Double, var holder: Device)
