/*
 * Picks the initial command set for a nearby device from that device's info, and passes the shared
 * DateProvider to whichever set it builds.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.InitialCommands
import app.sync.KitRepository
import com.ralvalia.onekey.openlink.connected.refactor.tool.initialcommands.DtwToolInitialCommands
import com.ralvalia.onekey.openlink.connected.refactor.tool.initialcommands.WakeRequiredInitialCommands
import device.Device
import time.DateProvider

class InitialCommandsFactory(
    private val dateProvider: DateProvider,
) {
    /**
     * Builds a new object on each call, and nothing is cached between devices.
     */
    fun create(nearbyDevice: Device): InitialCommands {
        return when {
            // The checks run in order and the first match wins, so a DTW device that also requires
            // wake gets DtwToolInitialCommands.
            nearbyDevice.info().isDtw() -> DtwToolInitialCommands(dateProvider)
            // Devices that match neither check fall through to KitRepository.
            nearbyDevice.info().requiresWake() -> WakeRequiredInitialCommands(dateProvider)
            else -> KitRepository(dateProvider)
        }
    }
}
