package com.ralvalia.onekey.openlink.connected.refactor.tool.servicelogger

import adaptive.AdaptiveSetupSettings
import device.Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import modes.ModeAddress2

/**
 * Logs the modes of the tool [deviceInfo] whose settings changed while it was connected, and hands those modes
 * (as they were and as they are) to [commsCallback]. Modes that are the same at both ends are left out.
 */
class AdaptiveFeatureChangedLogger(
    private val deviceInfo: Device,
    private val commsCallback: ModeChangeLogger?,
    private val coroutineScope: CoroutineScope,
) : ModeChangeLogger {
    override fun logModeChanges(
        initialToolSettings: Map<ModeAddress2, AdaptiveSetupSettings>,
        finalToolSettings: Map<ModeAddress2, AdaptiveSetupSettings>
    ) {
        val changed = finalToolSettings.filter { (address, settings) -> initialToolSettings[address] != settings }
        if (changed.isEmpty()) return
        changed.forEach { (address, settings) ->
            Logger2.i { "${deviceInfo.mpbid}: ${address.prettyPrint} changed from ${initialToolSettings[address]} to $settings" }
        }
        val callback = commsCallback ?: return
        coroutineScope.launch {
            callback.logModeChanges(initialToolSettings.filterKeys { it in changed }, changed)
        }
    }
}
