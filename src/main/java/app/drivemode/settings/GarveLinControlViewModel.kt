/*
 * Fills the state of one mode's drive settings screen from the bound setup. After binding,
 * onSettingsBound copies feature values into the inner GarveLinViewState: some fields it sets
 * directly, and the rest through the populate methods, which are public so that each section can
 * be refreshed alone. The feature getters cache nothing and read setup again on every access. The
 * max speed section takes its values from customTorqueSpeed() when impact counting is enabled, and
 * from fixedPercentFeature() otherwise.
 */
package app.drivemode.settings

import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import concurrency.CoroutineScope2
import driveconfig.DriveConfigState
import factory.ViewModelFactoryBase
import app.feature.impl.FixedPercentFeature
import app.feature.impl.FixedSpeedFeature
import app.feature.impl.ImpactCountingWithShutdownFeature
import ids.ModeType
import mode.ModeAddress
import nordabex.BaseModedSetupViewModel
import nordabex.SetupHost
import app.viewmodel.BaseViewModel.ObservableViewState

/**
 * Binds one mode's drive settings to GarveLinViewState. Every access casts setup to
 * DriveConfigState, so any other setup type throws ClassCastException.
 */
class GarveLinControlViewModel(
    resourceProvider: ResourceProvider,
    coroutineScope: CoroutineScope2,
    modeAddress: ModeAddress,
    private val settingsSource: SetupHost
) : BaseModedSetupViewModel(modeAddress, coroutineScope, resourceProvider) {

    /**
     * Created together with the view model; its properties keep the defaults declared in
     * GarveLinViewState until onSettingsBound overwrites them.
     */
    override val viewState = GarveLinViewState()

    /**
     * Hands the injected settingsSource to the base class as its host.
     */
    override val hostViewModel: SetupHost
        get() = settingsSource

    override val setupType get() = ModeType.GEN_2_HIGH_TORQUE_CUSTOM_DRIVE_CONTROL_SETUP

    override fun onSettingsBound() {

        // Max speed is filled first; its source depends on whether impact counting is enabled, as
        // populateMaxSpeed shows.
        populateMaxSpeed()

        // The bolt removal slider max and min/max labels are set only here. populateBoltRemoval
        // then sets the toggle and slider position again, and adds the enabled flag and value
        // text.
        viewState.boltRemovalSwitchToggleState =
            (setup as DriveConfigState).fixedSpeedFeature().isEnabled
        viewState.boltRemovalSeekBarValue = speedSettings.component.sliderValue
        viewState.boltRemovalSeekBarMax = speedSettings.component.sliderMax
        viewState.boltRemovalMinLabel = speedSettings.component.speedMinRange
        viewState.boltRemovalMaxLabel = speedSettings.component.speedMaxRange

        populateBoltRemoval()

        // Custom torque follows the same split: the slider max and range labels are set only here,
        // while populateCustomTorque refreshes the toggle, enabled flag, value and slider
        // position.
        viewState.customTorqueEnabled = customTorqueSettings.isEnabled
        viewState.customTorqueSeekBarMax = customTorqueSettings.component.sliderMax
        viewState.customTorqueSeekBarValue = customTorqueSettings.component.sliderValue
        viewState.customTorqueMinLabel = customTorqueSettings.component.speedMinRange
        viewState.customTorqueMaxLabel = customTorqueSettings.component.speedMaxRange
        viewState.customTorqueValue = customTorqueSettings.component.speedSetting

        populateCustomTorque()

        // The trigger ramp-up range labels come from the secondary component and are set only at
        // bind time; populateTriggerRampUp supplies the slider max and position.
        viewState.triggerRampUpMinLabel =
            (setup as DriveConfigState).triggerRampUpFeature().secondaryComponent.speedMinRange
        viewState.triggerRampUpMaxLabel =
            (setup as DriveConfigState).triggerRampUpFeature().secondaryComponent.speedMaxRange

        populateTriggerRampUp()
        populateWorkLight()

        (setup as DriveConfigState).workLightFeature().secondaryComponent.selectedIndex?.let {
            viewState.workLightDurationValue = LabelResourceTable.labelResIds[it.toInt()]
        }
    }

    /**
     * These getters cache nothing: each read goes through setup again, so each one reflects the
     * current setup and throws the same ClassCastException when setup is another type.
     */
    val speedSettings: FixedSpeedFeature
        get() = (setup as DriveConfigState).fixedSpeedFeature()

    val customTorqueSettings: ImpactCountingWithShutdownFeature
        get() = (setup as DriveConfigState).impactCountingFeature()

    /**
     * Supplies the max speed section when impact counting is off; it reads fixedPercentFeature(),
     * not workLightFeature().
     */
    val workLightSettings: FixedPercentFeature
        get() = (setup as DriveConfigState).fixedPercentFeature()

    /**
     * Chooses the source for the max speed range. With impact counting enabled, the labels and
     * slider max come from customTorqueSpeed().state, and a null state leaves the earlier range
     * fields unchanged. Otherwise they come from workLightSettings.component. In both cases the
     * method ends by refreshing the value and slider position.
     */
    fun populateMaxSpeed() {
        if ((setup as DriveConfigState).impactCountingFeature().isEnabled) {
            val state = (setup as DriveConfigState).customTorqueSpeed().state
            if (state != null) {
                viewState.maxSpeedMinLabel = state.speedMinRange
                viewState.maxSpeedMaxLabel = state.speedMaxRange
                viewState.maxSpeedSeekBarMax = state.sliderMax
            }
        } else {
            viewState.maxSpeedMinLabel = workLightSettings.component.speedMinRange
            viewState.maxSpeedMaxLabel = workLightSettings.component.speedMaxRange
            viewState.maxSpeedSeekBarMax = workLightSettings.component.sliderMax
        }

        populateMaxSpeedRange()
    }

    /**
     * Repeats the branch in populateMaxSpeed for the value text and slider position only, so a new
     * value can be shown without touching the range. A null customTorqueSpeed state again leaves
     * both fields as they were.
     */
    fun populateMaxSpeedRange() {
        if ((setup as DriveConfigState).impactCountingFeature().isEnabled) {
            val state = (setup as DriveConfigState).customTorqueSpeed().state
            if (state != null) {
                viewState.maxSpeedValue = state.speedSetting
                viewState.maxSpeedSeekBarValue = state.sliderValue
            }
        } else {
            viewState.maxSpeedValue = workLightSettings.component.speedSetting
            viewState.maxSpeedSeekBarValue = workLightSettings.component.sliderValue
        }
    }

    /**
     * The enabled flag and the toggle state both mirror fixedSpeedFeature().isEnabled.
     */
    fun populateBoltRemoval() {
        viewState.boltRemovalEnabled =
            (setup as DriveConfigState).fixedSpeedFeature().isEnabled
        viewState.boltRemovalSwitchToggleState =
            (setup as DriveConfigState).fixedSpeedFeature().isEnabled
        viewState.boltRemovalSeekBarValue = speedSettings.component.sliderValue
        viewState.boltRemovalValue = speedSettings.component.speedSetting
    }

    /**
     * The toggle and the enabled flag both follow impactCountingFeature().isEnabled. This method
     * does not refresh the max speed section, even though that section's source depends on the
     * same flag.
     */
    fun populateCustomTorque() {
        viewState.customTorqueToggleState =
            (setup as DriveConfigState).impactCountingFeature().isEnabled
        viewState.customTorqueEnabled =
            (setup as DriveConfigState).impactCountingFeature().isEnabled
        viewState.customTorqueValue =
            customTorqueSettings.component.speedSetting
        viewState.customTorqueSeekBarValue =
            customTorqueSettings.component.sliderValue
    }

    /**
     * Reads the secondary component, the same one that supplies the range labels at bind time.
     */
    fun populateTriggerRampUp() {
        viewState.triggerRampUpSeekBarMax =
            (setup as DriveConfigState).triggerRampUpFeature().secondaryComponent.sliderMax
        viewState.triggerRampUpSeekBarValue =
            (setup as DriveConfigState).triggerRampUpFeature().secondaryComponent.sliderValue
    }

    /**
     * Brightness comes from the primary component of workLightFeature(), while the duration label
     * set in onSettingsBound comes from its secondary component.
     */
    fun populateWorkLight() {

        viewState.workLightBrightnessSeekBarMax =
            (setup as DriveConfigState).workLightFeature().component.sliderMax
        viewState.workLightBrightnessSeekBarValue =
            (setup as DriveConfigState).workLightFeature().component.sliderValue
    }

    /**
     * Each property is delegated to ObservableViewState with an initial value. Int titles and
     * value labels are string resource ids, String? texts start as null, and slider ranges and
     * positions start at 0.
     */
    inner class GarveLinViewState :
        GarveLinState {

        override var maxSpeedTitle by ObservableViewState(R.string.max_speed)

        override var maxSpeedValue: String? by ObservableViewState(null)

        override var maxSpeedValueLabel by ObservableViewState(R.string.speed)
        override var maxSpeedMinLabel by ObservableViewState<String?>(null)
        override var maxSpeedMaxLabel by ObservableViewState<String?>(null)

        override var maxSpeedSeekBarMax by ObservableViewState(0)
        override var maxSpeedSeekBarValue by ObservableViewState(0)

        override var boltRemovalEnabled by ObservableViewState(false)

        override var boltRemovalTitle by ObservableViewState(R.string.bolt_removal)

        override var boltRemovalSwitchToggleState by ObservableViewState(false)

        override var boltRemovalValueLabel by ObservableViewState(R.string.speed)

        override var boltRemovalValue: String? by ObservableViewState(null)
        override var boltRemovalMinLabel by ObservableViewState<String?>(null)
        override var boltRemovalMaxLabel by ObservableViewState<String?>(null)

        override var boltRemovalSeekBarMax by ObservableViewState(0)
        override var boltRemovalSeekBarValue by ObservableViewState(0)

        override var customTorqueEnabled by ObservableViewState(false)

        override var customTorqueToggleState by ObservableViewState(false)

        override var customTorqueTitle by ObservableViewState(R.string.custom_torque)

        override var customTorqueValue: String? by ObservableViewState(null)

        override var customTorqueValueLabel by ObservableViewState(R.string.impacts)
        override var customTorqueMinLabel by ObservableViewState<String?>(null)
        override var customTorqueMaxLabel by ObservableViewState<String?>(null)

        override var customTorqueSeekBarMax by ObservableViewState(0)
        override var customTorqueSeekBarValue by ObservableViewState(0)

        override var triggerRampUpTitle by ObservableViewState(R.string.trigger_ramp_up)

        override var triggerRampUpMinLabel by ObservableViewState<String?>(null)
        override var triggerRampUpMaxLabel by ObservableViewState<String?>(null)

        override var triggerRampUpSeekBarMax by ObservableViewState(0)

        override var triggerRampUpSeekBarValue by ObservableViewState(0)

        /**
         * Holds a string resource id; onSettingsBound replaces it only when a duration option is
         * selected.
         */
        override var workLightDurationValue by ObservableViewState(R.string.auto_off_default)

        override var workLightBrightnessSeekBarMax by ObservableViewState(0)

        override var workLightBrightnessSeekBarValue by ObservableViewState(0)
    }

    /**
     * Produces a ViewModelProvider.Factory bound to one mode address, which the created view model
     * takes as a constructor argument.
     */
    interface GarveLinViewModelFactory :
        ViewModelFactoryBase<GarveLinControlViewModel> {

        fun createViewModelFactory(modeAddress: ModeAddress): ViewModelProvider.Factory
    }
}
