package drillcontrols

import toolstate.MaxSpeedFeatureState

/** Shows a drill setup's high and low speeds ([state]) on a setup screen's [view]. */
class MaxSpeedControlComponent(val state: MaxSpeedFeatureState, val view: MaxSpeedControl) {
    /** Copies both speeds, their values, labels and seek bars, into the view. */
    fun refresh() {
        val high = state.getHighSpeedStatus()
        view.highSpeedValue = high.speedSetting
        view.highSpeedMinLabel = high.minLabel
        view.highSpeedMaxLabel = high.maxLabel
        view.highSpeedSeekBarMax = high.seekBarMax
        view.highSpeedSeekBarValue = high.seekBarValue
        val low = state.getLowSpeedStatus()
        view.lowSpeedValue = low.speedSetting
        view.lowSpeedMinLabel = low.minLabel
        view.lowSpeedMaxLabel = low.maxLabel
        view.lowSpeedSeekBarMax = low.seekBarMax
        view.lowSpeedSeekBarValue = low.seekBarValue
    }

    /** [refresh], under the name that the custom drill setup calls. */
    fun setDefaultValues() = refresh()
}
