package worklight

import permutation.viewmodel.WorkLightResourceIds
import toolstate.WorkLightToolState

/** Shows a setup's work light ([state]) on a setup screen's [view] and sets its brightness and duration from it. */
class WorkLightControlComponent(val state: WorkLightToolState, val view: WorkLightControlListener) {
    /** Copies the work light's brightness into the view's seek bar. */
    fun refreshView() {
        val brightness = state.getWorkLightStatus()
        view.workLightBrightnessSeekBarMax = brightness.seekBarMax
        view.workLightBrightnessSeekBarValue = brightness.seekBarValue
    }

    /** The brightness at the seek bar's [position] goes to the setup, and the view shows what it took. */
    fun setBrightness(position: Int) {
        val brightness = state.getWorkLightStatus()
        brightness.setSliderValue(position)
        view.workLightBrightnessSeekBarValue = brightness.seekBarValue
    }

    /** The duration at [position] of its choices (`WorkLightResourceIds.durationLabelIds`) goes to the setup, and the view shows it. */
    fun setDuration(position: Int) {
        state.getWorkLightComponent().setSliderValue(position)
        view.workLightDurationValue = WorkLightResourceIds.durationLabelIds[position]
    }

    /** [refreshView], under the names that the drill setups call. */
    fun refresh() = refreshView()

    fun setDefaultValues() = refreshView()

    fun applyFallbackSettings() = refreshView()

    /** [setBrightness], under the name that the custom drill setup's listener calls. */
    fun onBrightnessChanged(position: Int) = setBrightness(position)
}
