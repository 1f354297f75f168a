package com.ralvalia.onekey.openlink.connected.refactor.tool.servicelogger

import adaptive.AdaptiveSetupSettings
import modes.ModeAddress2

/** Told of a moded tool's modes as they were at connect and as they are at disconnect. */
interface ModeChangeLogger {
    fun logModeChanges(
        initialToolSettings: Map<ModeAddress2, AdaptiveSetupSettings>,
        finalToolSettings: Map<ModeAddress2, AdaptiveSetupSettings>
    )
}
