package app.mpbid

import device.Device
import onekey.data.primitive.Mpbid

/** The mpbid that the [device]'s tool details tell, null when it has none. */
fun extractMpbid(device: Device): Mpbid? = device.toolDetails?.mpbid
