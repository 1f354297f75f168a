package customtorque

import nordabex.SetupSettings
import toolstate.CustomDriveToolState

/** Shows a setup's custom torque ([state]) on a setup screen's [view]. */
class CustomTorqueControlComponent(val state: CustomDriveToolState, val view: SetupSettings) {
    /** Copies the setup's custom torque, whether it is on and its seek bar, into the view. */
    fun refreshView() {
        val torque = state.getCustomTorqueStatus()
        view.customTorqueToggleState = state.isCustomTorqueControlEnabled()
        view.customTorqueMinLabel = torque.minLabel
        view.customTorqueMaxLabel = torque.maxLabel
        view.customTorqueSeekBarMax = torque.seekBarMax
        view.customTorqueSeekBarValue = torque.seekBarValue
        view.customTorqueValue = torque.speedSetting
    }

    /** [refreshView], under the name that the drive controls call. */
    fun applyFallback() = refreshView()

    fun applyFallbackSettings() = refreshView()
}

typealias CustomTorqueToolState = toolstate.CustomTorqueToolState
