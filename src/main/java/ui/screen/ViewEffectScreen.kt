/*
 * Adds a warning log for load states a screen does not handle.
 */
package ui.screen

import android.util.Log
import app.nav.core.AlertsHost
import effects.LoadState
import logging.Logger2

interface ViewEffectScreen : BaseScreen, AlertsHost {

    fun logUnsupportedViewEffect(progressConfig: LoadState) {
        // Checked first so the message is not built when warnings are off.
        if (Logger2.isLoggable(Log.WARN, null)) {
            Logger2.log(Log.WARN, "unsupported ViewEffect type $progressConfig", null)
        }
    }
}
