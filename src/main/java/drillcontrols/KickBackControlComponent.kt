package drillcontrols

import nordabex.SetupSettings
import toolstate.KickBackFeatureState

/** Shows a drill setup's kickback control ([state]) on the setup screen's switch and seek bar ([view]). */
class KickBackControlComponent(val state: KickBackFeatureState, val view: SetupSettings) {
    /** Copies whether the kickback control is on, its setting and its seek bar into the view. */
    fun setDefaultValues() {
        val setting = state.getKickBackStatus()
        view.customTorqueToggleState = state.isKickBackEnabled()
        view.customTorqueValue = setting.speedSetting
        view.customTorqueMinLabel = setting.minLabel
        view.customTorqueMaxLabel = setting.maxLabel
        view.customTorqueSeekBarMax = setting.seekBarMax
        view.customTorqueSeekBarValue = setting.seekBarValue
    }
}
