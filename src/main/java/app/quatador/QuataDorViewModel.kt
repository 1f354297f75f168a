/*
 * Fills a view state for a drill setup screen from the bound setup. On settings bound, it copies
 * titles, min and max labels and current values for high speed, low speed, trigger ramp up and
 * speed optimization into QuataDorViewState. Labels are set once. The bind methods copy only the
 * value parts, so they can run again after a setting changes; SpeedOptimizationChangeListener does
 * this for speed optimization. Every read goes through setup and nothing is cached, so each bind
 * sees the setup's current values.
 */
package app.quatador

import androidx.lifecycle.ViewModelProvider
import settings.BitSetupSettings
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import ids.ModeType
import logging.Logger
import modes.ModeAddress
import onekey.tools.moded.values.permutation.PermutationKey
import nordabex.BaseModedSetupViewModel
import nordabex.ModeSetupFactory
import nordabex.SetupHost
import viewmodel.ViewModelFactoryBase

class QuataDorViewModel(
    resourceProvider: ResourceProvider,
    coroutineScope: coroutines.CoroutineScope2,
    modeAddress: ModeAddress,
    val navigation: ModeSetupFactory
) : BaseModedSetupViewModel(modeAddress, coroutineScope, resourceProvider) {
    /**
     * Created with the defaults declared in QuataDorViewState; onSettingsBound then overwrites the
     * bound fields.
     */
    override val viewState = QuataDorViewState()

    override val setupType = ModeType.GEN_3_DRILL_HOLE_SAW_SETUP

    /**
     * Labels come first and each bind call follows its labels. The bind methods set only values
     * and seek bar positions, so the labels are never refreshed when a bind method is called
     * alone.
     */
    override fun onSettingsBound() {
        viewState.highSpeedRPMTitle = settings.highSpeed().title
        viewState.highSpeedRPMMinLabel = settings.highSpeed().minLabel
        viewState.highSpeedRPMMaxLabel = settings.highSpeed().maxLabel
        bindHighSpeedRpm()
        viewState.lowSpeedRPMTitle = settings.lowSpeed().title
        viewState.lowSpeedRPMMinLabel = settings.lowSpeed().minLabel
        viewState.lowSpeedRPMMaxLabel = settings.lowSpeed().maxLabel
        bindLowSpeedRpm()
        viewState.triggerRampUpMinLabel = setup.triggerRampUpFeature.component.minLabel
        viewState.triggerRampUpMaxLabel = setup.triggerRampUpFeature.component.maxLabel
        bindTriggerRampUp()
        bindSpeedOptimization()
        // When the setup has no permutation, the key is set to null.
        viewState.permutationKey = setup.permutation?.key
        // Only speedMode 2 gives the brushless label. Any other value, such as 0, 1 or 3, falls to
        // the drill label.
        when (settings.speedMode) {
            2 -> viewState.speedOptimization = R.string.hole_saw_speed_mode_brushless
            else -> viewState.speedOptimization = R.string.hole_saw_speed_mode_drill
        }
    }

    /**
     * The getter calls setup.bitSetupSettings() on every access, so each settings.highSpeed() line
     * above fetches the settings again rather than reusing a stored copy.
     */
    val settings: BitSetupSettings
        get() = setup.bitSetupSettings()

    /**
     * Copies the text, the seek bar maximum and the current value, all from the same highSpeed()
     * source.
     */
    fun bindHighSpeedRpm() {
        viewState.highSpeedRPMValue = settings.highSpeed().valueText
        viewState.highSpeedRPMSeekBarMax = settings.highSpeed().maxValue
        viewState.highSpeedRPMSeekBarValue = settings.highSpeed().value
    }

    fun bindSpeedOptimization() {
        // selectedIndex() is used directly as an index into SpeedOptimizationLabels.labels, which
        // has four entries; for example, index 2 shows speed_optimization_normal.
        setup.speedOptimizationSettings().selectedIndex()?.let {
            viewState.kickbackControlsValue = SpeedOptimizationLabels.labels[it]
        } ?: run {
            // With no selected index, the error string is shown and a warning is logged.
            viewState.kickbackControlsValue = R.string.error
            // 5 is the warning priority
            if (Logger.isLoggable(5, null)) {
                Logger.log(5, "Kickback Controls Out of Range", null)
            }
        }
    }

    /**
     * Mirrors bindHighSpeedRpm, reading from lowSpeed().
     */
    fun bindLowSpeedRpm() {
        viewState.lowSpeedRPMValue = settings.lowSpeed().valueText
        viewState.lowSpeedRPMSeekBarMax = settings.lowSpeed().maxValue
        viewState.lowSpeedRPMSeekBarValue = settings.lowSpeed().value
    }

    /**
     * The seek bar maximum and value both come from the trigger ramp up component, so they stay on
     * the same scale.
     */
    fun bindTriggerRampUp() {
        viewState.triggerRampUpSeekBarMax = setup.triggerRampUpFeature.component.seekBarMax()
        viewState.triggerRampUpSeekBarValue = setup.triggerRampUpFeature.component.seekBarValue()
    }

    /**
     * Returns the same ModeSetupFactory that was passed to the constructor.
     */
    override val hostViewModel: SetupHost
        get() = navigation

    inner class QuataDorViewState : ViewState {
        var highSpeedRPMTitle by ObservableViewState<String?>(null)
        var highSpeedRPMValue by ObservableViewState<String?>(null)
        /**
         * The value labels and triggerRampUpTitle are never assigned in this class, so they keep
         * these fixed resources.
         */
        var highSpeedRPMValueLabel by ObservableViewState(R.string.custom_drill_speed_value_label)
        var highSpeedRPMMinLabel by ObservableViewState<String?>(null)
        var highSpeedRPMMaxLabel by ObservableViewState<String?>(null)
        var highSpeedRPMSeekBarMax by ObservableViewState(0)
        var highSpeedRPMSeekBarValue by ObservableViewState(0)
        var lowSpeedRPMTitle by ObservableViewState<String?>(null)
        var lowSpeedRPMValue by ObservableViewState<String?>(null)
        var lowSpeedRPMValueLabel by ObservableViewState(R.string.custom_drill_speed_value_label)
        var lowSpeedRPMMinLabel by ObservableViewState<String?>(null)
        var lowSpeedRPMMaxLabel by ObservableViewState<String?>(null)
        var lowSpeedRPMSeekBarMax by ObservableViewState(0)
        var lowSpeedRPMSeekBarValue by ObservableViewState(0)
        var triggerRampUpTitle by ObservableViewState(R.string.custom_drill_trigger_ramp_up_title)
        var triggerRampUpMinLabel by ObservableViewState<String?>(null)
        var triggerRampUpMaxLabel by ObservableViewState<String?>(null)
        var triggerRampUpSeekBarMax by ObservableViewState(0)
        var triggerRampUpSeekBarValue by ObservableViewState(0)
        var kickbackControlsValue by ObservableViewState(R.string.custom_drill_work_light_duration)
        /**
         * Starts collapsed. No code in this class changes it.
         */
        var kickbackHelperExpanded by ObservableViewState(false)
        var permutationKey by ObservableViewState<PermutationKey?>(null)
        var speedOptimization by ObservableViewState(R.string.custom_drill_work_light_duration)
    }

    /**
     * Implementations return one ViewModelProvider.Factory for each mode address, so every view
     * model they create is bound to that address.
     */
    interface QuataDorViewModelFactoryContract : ViewModelFactoryBase<QuataDorViewModel> {
        fun createViewModelFactory(modeAddress: ModeAddress): ViewModelProvider.Factory
    }
}
