package app.onekeycard

import app.util.convert.oneKeyCardState as cardState
import device.Device

/** Whether the device has a ONE-KEY card ([app.util.convert.oneKeyCardState]). */
fun Device.oneKeyCardState(): Boolean? = cardState()
