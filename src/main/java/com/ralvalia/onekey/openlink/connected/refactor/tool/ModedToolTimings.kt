package com.ralvalia.onekey.openlink.connected.refactor.tool

import ids.ModeType
import onekey.data.primitive.ProductId

/** How often a connected moded tool is asked whether it is in wireless mode, in milliseconds. */
const val MONITOR_WIRELESS_MODE_INTERVAL = 5_000L

/** How long a block of the wireless mode's polling lasts, in milliseconds. */
const val WIRELESS_MODE_RESET_INTERVAL = 10_000L

/** Whether the product's connected screen is the compose one, which sets no adaptive modes (no mode type offers it). */
fun ProductId.useEvnoRelComposeUi(): Boolean = !ModeType.isModed(this)

/** How often a connected power trowel's hours in use are read, in milliseconds. */
const val MONITOR_POWER_TROWEL_INTERVAL = 60_000L

/** How often a connected twelve-ton cutter's bonding status is read, in milliseconds. */
const val MONITOR_TWELVE_TON_CHARGER_INTERVAL = 5_000L
