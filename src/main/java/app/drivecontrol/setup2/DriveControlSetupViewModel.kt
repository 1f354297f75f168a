/*
 * Fills an observable ViewState for a drive control setup screen from the bound setup, which it
 * casts to SevenSixteenthGarveLinControl. When settings are bound, onSettingsBound picks the
 * source for the max speed slider. If the bolt removal feature is enabled, the source is
 * fasteningSpeed from primaryConfig; otherwise it is maxSpeed from secondaryConfig. It sets the
 * slider ranges and labels, then calls the three bind methods to copy the current values. Until
 * then, the ViewState fields keep their delegate defaults: null, zero, false or a string resource.
 */
package app.drivecontrol.setup2

import coroutines.CoroutineScope2
import androidx.lifecycle.ViewModelProvider
import app.feature.impl.CurrentBasedBoltRemovalFeature
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import garvelin.SevenSixteenthGarveLinControl
import ids.ModeType
import maxspeed.MaxSpeedRpmHighTorqueFeature
import modeaddress.ModeAddress2
import nordabex.BaseModedSetupViewModel
import nordabex.SetupHost
import viewmodelfactory.ViewModelFactoryBase

/**
 * Mirrors the settings of a SevenSixteenthGarveLinControl setup into ViewState for the setup
 * screen.
 */
class DriveControlSetupViewModel(
    resourceProvider: ResourceProvider,
    coroutineScope: CoroutineScope2,
    modeAddress: ModeAddress2,
    val navigation: SetupHost,
) : BaseModedSetupViewModel(modeAddress, coroutineScope, resourceProvider) {
    override val setupType = ModeType.GEN_3_SEVEN_SIXTEENTH_CUSTOM_DRIVE_CONTROL_SETUP

    override val hostViewModel get() = navigation

    override fun onSettingsBound() {
        // Assumes setup is a SevenSixteenthGarveLinControl; any other type throws
        // ClassCastException here and in every accessor below.
        val maxSpeedFeature = (setup as SevenSixteenthGarveLinControl)

        // bindMaxSpeed branches on the same flag. For example, when enabled is true, the label,
        // max and value all come from fasteningSpeed, and the range and the value never come from
        // different sources.
        if (maxSpeedFeature.boltRemovalFeature.enabled) {
            viewState.maxSpeedMinLabel = (primaryConfig.fasteningSpeed.minLabel)
            viewState.maxSpeedMaxLabel = (primaryConfig.fasteningSpeed.maxLabel)
            viewState.maxSpeedSeekBarMax = (primaryConfig.fasteningSpeed.seekBarMax)
        } else {
            viewState.maxSpeedMinLabel = (secondaryConfig.maxSpeed.minLabel)
            viewState.maxSpeedMaxLabel = (secondaryConfig.maxSpeed.maxLabel)
            viewState.maxSpeedSeekBarMax = (secondaryConfig.maxSpeed.seekBarMax)
        }

        // Called after the max speed range is assigned, so the seek bar maximum is in place before
        // bindMaxSpeed writes its position.
        bindMaxSpeed()
        bindTriggerRampUp()
        viewState.boltRemovalSwitchToggleState = (maxSpeedFeature.boltRemovalFeature.enabled)
        viewState.boltRemovalSeekBarValue = (primaryConfig.nonImpactingSpeedReverse.seekBarValue)
        viewState.boltRemovalSeekBarMax = (primaryConfig.nonImpactingSpeedReverse.seekBarMax)
        viewState.boltRemovalMinLabel = (primaryConfig.nonImpactingSpeedReverse.minLabel)
        viewState.boltRemovalMaxLabel = (primaryConfig.nonImpactingSpeedReverse.maxLabel)
        bindBoltRemoval()
    }

    /**
     * A getter rather than a stored value, so each read casts and reads the current setup again.
     */
    val primaryConfig: CurrentBasedBoltRemovalFeature
        get() = (setup as SevenSixteenthGarveLinControl).boltRemovalFeature


    /**
     * Read only when bolt removal is disabled, to supply the max speed slider.
     */
    val secondaryConfig: MaxSpeedRpmHighTorqueFeature
        get() = (setup as SevenSixteenthGarveLinControl).maxSpeedRPMHighTorqueFeature

    /**
     * Calls rampUpSetting() once for the maximum and once for the value; the labels of this slider
     * remain fixed string resources.
     */
    fun bindTriggerRampUp() {
        val triggerRampUpFeature = (setup as SevenSixteenthGarveLinControl).triggerRampUpFeature
        viewState.triggerRampUpSeekBarMax = (triggerRampUpFeature.rampUpSetting().seekBarMax())
        viewState.triggerRampUpSeekBarValue = (triggerRampUpFeature.rampUpSetting().seekBarValue())
    }

    /**
     * Sets both the enabled flag and the switch state from the feature, plus the reverse speed
     * text and seek bar position. The range and labels of this slider are set only in
     * onSettingsBound.
     */
    fun bindBoltRemoval() {
        val maxSpeedFeature = (setup as SevenSixteenthGarveLinControl).boltRemovalFeature
        viewState.boltRemovalEnabled = (maxSpeedFeature.enabled)
        viewState.boltRemovalSwitchToggleState = (maxSpeedFeature.enabled)
        viewState.boltRemovalSeekBarValue = (primaryConfig.nonImpactingSpeedReverse.seekBarValue)
        viewState.boltRemovalValue = (primaryConfig.nonImpactingSpeedReverse.speedSetting)
    }

    /**
     * Updates only the text value and seek bar position, taking both from the source that
     * onSettingsBound chose.
     */
    fun bindMaxSpeed() {
        val maxSpeedFeature = (setup as SevenSixteenthGarveLinControl).boltRemovalFeature
        if (maxSpeedFeature.enabled) {
            viewState.maxSpeedValue = (primaryConfig.fasteningSpeed.speedSetting)
            viewState.maxSpeedSeekBarValue = (primaryConfig.fasteningSpeed.seekBarValue)
        } else {
            viewState.maxSpeedValue = (secondaryConfig.maxSpeed.speedSetting)
            viewState.maxSpeedSeekBarValue = (secondaryConfig.maxSpeed.seekBarValue)
        }
    }

    /**
     * A single instance that overrides the base view state; its fields change in place rather than
     * the object being replaced.
     */
    override val viewState = ViewState()

    /**
     * Each property is delegated to ObservableViewState with an initial value. Int fields named
     * Title or Label hold string resource ids, while String? fields hold text read from the setup.
     */
    inner class ViewState : BaseViewModel.ViewState {
        var maxSpeedTitle: Int by ObservableViewState(R.string.title_max_speed)
        var maxSpeedValue: String? by ObservableViewState(null)
        var maxSpeedValueLabel: Int by ObservableViewState(R.string.unit_rpm)
        var maxSpeedMinLabel: String? by ObservableViewState(null)
        var maxSpeedMaxLabel: String? by ObservableViewState(null)

        var maxSpeedSeekBarMax: Int by ObservableViewState(0)
        var maxSpeedSeekBarValue: Int by ObservableViewState(0)

        var triggerRampUpTitle: Int by ObservableViewState(R.string.title_trigger_ramp_up)
        var triggerRampUpMinLabel: Int by ObservableViewState(R.string.text_very_slow)
        var triggerRampUpMaxLabel: Int by ObservableViewState(R.string.text_instant_on)
        var triggerRampUpSeekBarMax: Int by ObservableViewState(0)
        var triggerRampUpSeekBarValue: Int by ObservableViewState(0)
        var boltRemovalEnabled: Boolean by ObservableViewState(false)
        var boltRemovalTitle: Int by ObservableViewState(R.string.title_non_impacting_speed)
        var boltRemovalSwitchToggleState by ObservableViewState(false)
        var boltRemovalValueLabel: Int by ObservableViewState(R.string.unit_rpm)
        var boltRemovalValue: String? by ObservableViewState(null)
        var boltRemovalMinLabel: String? by ObservableViewState(null)
        var boltRemovalMaxLabel: String? by ObservableViewState(null)
        var boltRemovalSeekBarMax: Int by ObservableViewState(0)
        var boltRemovalSeekBarValue: Int by ObservableViewState(0)
    }

    /**
     * Creates the view model factory for a given mode address.
     */
    interface ViewModelAssistedFactory :
        ViewModelFactoryBase<DriveControlSetupViewModel> {
        /**
         * Takes the mode address when it is called, so one injected factory can build view models
         * for different modes.
         */
        fun createViewModelFactory(ma: ModeAddress2): ViewModelProvider.Factory
    }
}
