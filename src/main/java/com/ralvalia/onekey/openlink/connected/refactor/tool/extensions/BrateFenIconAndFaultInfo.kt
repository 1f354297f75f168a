package com.ralvalia.onekey.openlink.connected.refactor.tool.extensions

import java.util.Date

/**
 * What a roll-on power supply reports of its display and faults: the [icon] it shows, its current and past fault
 * codes, its water sensor's reading, when this was read, its fault flags, its safety status and whether it is
 * ready for use, its power output, the icons lit on the unit and whether its AC ports start on their own.
 */
data class BrateFenIconAndFaultInfo(
    val icon: Int?,
    val currentFaultCodes: List<Int>?,
    val historicalFaultCodes: List<Int>?,
    val waterData: Int?,
    val updatedDate: Date?,
    val isWaterInPowerCable: Boolean,
    val hasTemperatureFault: Boolean,
    val hasConnectionStatusFault: Boolean,
    val sspStatus: Int?,
    val isReadyForUse: Boolean,
    val powerOutputValue: Int? = null,
    val iconsDisplayedOnUnitList: List<Int>? = null,
    val acPortAutostartEnabled: Boolean = false,
)
