package components

import toolstate.BoltRemovalToolState
import toolstate.MaxSpeedToolState

/** Shows a setup's max speed ([controlSetup]), the setting that its drive uses now, on a setup screen's [viewState]. */
class MaxSpeedComponent(val controlSetup: MaxSpeedToolState, val viewState: ControlSetupListener) {
    /** Copies the drive's setting, its seek bar and its labels, into the view. */
    fun applyFallback() {
        val speed = controlSetup.activeSetting
        viewState.maxSpeedValue = speed.speedSetting
        viewState.maxSpeedMinLabel = speed.minLabel
        viewState.maxSpeedMaxLabel = speed.maxLabel
        viewState.maxSpeedSeekBarMax = speed.seekBarMax
        viewState.maxSpeedSeekBarValue = speed.seekBarValue
    }

    /** [applyFallback], under the name that the saw's cut control calls. */
    fun onRefresh() = applyFallback()

    fun applyFallbackSettings() = applyFallback()
}

/** Shows a setup's bolt removal ([state]) on a setup screen's [view]. */
class BoltRemovalComponent(val state: BoltRemovalToolState, val view: BoltRemovalListener) {
    /** Copies whether the bolt removal is on and its setting's seek bar into the view. */
    fun applyFallback() {
        val speed = state.getBoltRemovalSetting()
        view.boltRemovalSwitchToggleState = state.isBoltRemovalEnabled()
        view.boltRemovalValue = speed.speedSetting
        view.boltRemovalMinLabel = speed.minLabel
        view.boltRemovalMaxLabel = speed.maxLabel
        view.boltRemovalSeekBarMax = speed.seekBarMax
        view.boltRemovalSeekBarValue = speed.seekBarValue
    }

    /** [applyFallback], under the name that the lug nut setup calls. */
    fun onRefresh() = applyFallback()
}

/** The custom torque's control ([customtorque.CustomTorqueControlComponent]) under the name that the drive controls use. */
typealias CustomTorqueControlComponent = customtorque.CustomTorqueControlComponent
