package callbacks

import adaptive.AdaptiveSetupSettings

/** Told the settings that a moded setup resolved for its mode. */
interface SettingsCallback {
    fun onSettingsResolved(adaptiveSetupSettings: AdaptiveSetupSettings)
}
