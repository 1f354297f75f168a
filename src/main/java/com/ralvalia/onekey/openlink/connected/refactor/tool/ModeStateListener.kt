/*
 * Callback for a changed mode's adaptive settings that returns a Job for the work it starts.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import adaptive.AdaptiveSetupSettings
import kotlinx.coroutines.Job
import modes.ModeAddress2

internal fun interface ModeStateListener {
    fun onModeStateChanged(
        modeAddress: ModeAddress2,
        adaptiveSetupSettings: AdaptiveSetupSettings
    ): Job
}
