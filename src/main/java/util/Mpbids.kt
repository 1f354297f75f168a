package util

import app.util.convert.ValueHelpers
import device.Device
import onekey.data.primitive.Mpbid

/** The id that [device] advertises ([ValueHelpers.getMpbid]). */
fun getMpbid(device: Device): Mpbid? = ValueHelpers.getMpbid(device)
