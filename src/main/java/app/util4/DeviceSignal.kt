package app.util4

import devicerecord.MpbidRecord
import devices.Device
import onekey.data.primitive.Mpbid

/** The device's mpbid as the nearby list keys it: the one that its record holds, empty until the tool has reported it. */
internal val Device.mpbid: Mpbid
    get() = Mpbid((record as? MpbidRecord)?.details?.mpbidState?.value ?: "")

/**
 * The device's signal as the nearby list orders it: a device close by counts as a strong signal (-50 dBm), any other
 * as a weak one (-90 dBm), either side of the list's -70 dBm line.
 */
internal val Device.rssi: Double
    get() = if (isClose()) -50.0 else -90.0
