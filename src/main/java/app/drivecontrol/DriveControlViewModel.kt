/*
 * Copies the settings of a HighTorqueOneInchGarveLinControl setup into StateHolder's observable
 * fields for the drive control screen. onSettingsBound fills the ranges and labels once and then
 * calls each update method, and those update methods re-read current values so they can be called
 * again after a setting changes. Max speed reads its range and value from the adaptive output
 * control settings when garveLinControlFeature is enabled, and from maxSpeedRPMHighTorqueFeature
 * otherwise. The primary, secondary and tertiary getters are aliases for the bolt removal, custom
 * drive control and max speed features. The view sees stateHolder through viewState, and
 * hostViewModel returns the navigation passed in.
 */
package app.drivecontrol

import androidx.lifecycle.ViewModelProvider
import app.feature.impl.ImpactCountingWithShutdownFeature
import app.feature.impl.SharedPercentFeature
import app.feature.impl.SharedValueFeature
import app.viewmodel.BaseViewModel
import app.viewmodel.BaseViewModel.ObservableViewState
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import garvelin.HighTorqueOneInchGarveLinControl
import ids.ModeType
import toolmode.ModeAddress
import nordabex.BaseModedSetupViewModel
import nordabex.SetupHost
import viewmodelfactory.ViewModelFactoryBase

/**
 * View model for the high-torque one-inch custom drive control setup. Every accessor casts setup
 * to HighTorqueOneInchGarveLinControl, so any other setup type throws ClassCastException on
 * first use.
 */
class DriveControlViewModel(
    provider: ResourceProvider,
    coroutineScope: coroutines.CoroutineScope2,
    modeAddress: ModeAddress,
    val navigation: SetupHost
) : BaseModedSetupViewModel(modeAddress, coroutineScope, provider) {

    override val setupType: ModeType
        get() = ModeType.GEN_3_HIGH_TORQUE_ONE_INCH_CUSTOM_DRIVE_CONTROL_SETUP

    /**
     * Range and label fields are written only here, so a change to a feature's range is not shown
     * until this runs again.
     */
    override fun onSettingsBound() {
        updateMaxSpeed()

        // The toggle is written here and again in updateBoltRemoval, both times from the same
        // flag.
        stateHolder.boltRemovalSwitchToggleState =
            (setup as HighTorqueOneInchGarveLinControl).boltRemovalFeature.enabled
        stateHolder.boltRemovalSeekBarValue = primarySettings.component.seekBarValue
        stateHolder.boltRemovalSeekBarMax = primarySettings.component.seekBarMax
        stateHolder.boltRemovalMinLabel = primarySettings.component.minLabel
        stateHolder.boltRemovalMaxLabel = primarySettings.component.maxLabel
        updateBoltRemoval()

        // secondarySettings is garveLinControlFeature, so updateCustomTorque writes this same flag
        // again.
        stateHolder.customTorqueEnabled = secondarySettings.enabled
        // Custom torque and trigger ramp-up components expose seekBarMax and seekBarValue as
        // functions, while bolt removal and max speed use properties.
        stateHolder.customTorqueSeekBarMax = secondarySettings.component.seekBarMax()
        stateHolder.customTorqueSeekBarValue = secondarySettings.component.seekBarValue()
        stateHolder.customTorqueMinLabel = secondarySettings.component.minLabel
        stateHolder.customTorqueMaxLabel = secondarySettings.component.maxLabel
        stateHolder.customTorqueValue = secondarySettings.component.value.toString()
        updateCustomTorque()

        // Only the trigger ramp-up labels are set here; its seek bar max and value come from
        // updateTriggerRampUp.
        stateHolder.triggerRampUpMinLabel =
            (setup as HighTorqueOneInchGarveLinControl).triggerRampUpFeature.component.minLabel
        stateHolder.triggerRampUpMaxLabel =
            (setup as HighTorqueOneInchGarveLinControl).triggerRampUpFeature.component.maxLabel
        updateTriggerRampUp()

    }

    /**
     * Each of these getters casts setup again on every access, so they always read the setup
     * currently held.
     */
    val primarySettings: SharedValueFeature
        get() = (setup as HighTorqueOneInchGarveLinControl).boltRemovalFeature

    val secondarySettings: ImpactCountingWithShutdownFeature
        get() = (setup as HighTorqueOneInchGarveLinControl).garveLinControlFeature

    val tertiarySettings: SharedPercentFeature
        get() =  (setup as HighTorqueOneInchGarveLinControl).maxSpeedRPMHighTorqueFeature

    // With custom drive control on, the max speed range comes from the adaptive output control settings.
    fun updateMaxSpeed() {
        // The same flag decides the source in updateMaxSpeedValue, so both methods must use one
        // condition to keep range and value from the same feature.
        if ((setup as HighTorqueOneInchGarveLinControl).garveLinControlFeature.enabled) {
            val settings =
                (setup as HighTorqueOneInchGarveLinControl).adaptiveOutputControlFeature.settings
            // If the adaptive settings are null, the range fields keep their earlier values, which
            // are 0 and null on the first bind.
            settings?.let {
                stateHolder.maxSpeedMinLabel = it.minLabel
                stateHolder.maxSpeedMaxLabel = it.maxLabel
                stateHolder.maxSpeedSeekBarMax = it.seekBarMax
            }
        } else {
            stateHolder.maxSpeedMinLabel = tertiarySettings.component.minLabel
            stateHolder.maxSpeedMaxLabel = tertiarySettings.component.maxLabel
            stateHolder.maxSpeedSeekBarMax = tertiarySettings.component.seekBarMax
        }

        // updateMaxSpeedValue checks the flag itself, so it can also be called alone after only
        // the value changes.
        updateMaxSpeedValue()
    }

    /**
     * The seek bar max and labels are not refreshed here, only the enabled state, toggle, seek bar
     * position and value text.
     */
    fun updateBoltRemoval() {
        stateHolder.boltRemovalEnabled =
            (setup as HighTorqueOneInchGarveLinControl).boltRemovalFeature.enabled
        stateHolder.boltRemovalSwitchToggleState =
            (setup as HighTorqueOneInchGarveLinControl).boltRemovalFeature.enabled

        stateHolder. boltRemovalSeekBarValue = primarySettings.component.seekBarValue
        // The value is shown with plain toString(), with no unit or formatting added.
        stateHolder.boltRemovalValue = primarySettings.component.value.toString()
    }

    /**
     * The toggle state and the enabled flag both mirror garveLinControlFeature.enabled. This
     * does not refresh max speed, whose source depends on the same flag.
     */
    fun updateCustomTorque() {
        stateHolder.customTorqueToggleState =
            (setup as HighTorqueOneInchGarveLinControl).garveLinControlFeature.enabled

        stateHolder.customTorqueEnabled =
            (setup as HighTorqueOneInchGarveLinControl).garveLinControlFeature.enabled

        // Only the value and seek bar position are refreshed; range and labels come from
        // onSettingsBound.
        stateHolder.customTorqueValue = secondarySettings.component.value.toString()
        stateHolder.customTorqueSeekBarValue = secondarySettings.component.seekBarValue()
    }

    /**
     * With custom drive control enabled and null adaptive settings, the value text and seek bar
     * position are left unchanged.
     */
    fun updateMaxSpeedValue() {
        if ((setup as HighTorqueOneInchGarveLinControl).garveLinControlFeature.enabled) {
            val settings =
                (setup as HighTorqueOneInchGarveLinControl).adaptiveOutputControlFeature.settings
            settings?.let {
                stateHolder.maxSpeedValue = it.value.toString()
                stateHolder.maxSpeedSeekBarValue = it.seekBarValue
            }
        } else {
            stateHolder.maxSpeedValue = tertiarySettings.component.value.toString()
            stateHolder.maxSpeedSeekBarValue = tertiarySettings.component.seekBarValue
        }
    }

    /**
     * Unlike bolt removal, both the seek bar max and the value are re-read on every call.
     */
    fun updateTriggerRampUp() {
        stateHolder.triggerRampUpSeekBarMax =
            (setup as HighTorqueOneInchGarveLinControl).triggerRampUpFeature.component.seekBarMax()
        stateHolder.triggerRampUpSeekBarValue =
            (setup as HighTorqueOneInchGarveLinControl).triggerRampUpFeature.component.seekBarValue()
    }

    /**
     * The ModeAddress is taken per call because it is a constructor argument of the view model
     * that the injected providers do not supply.
     */
    interface ViewModelFactory : ViewModelFactoryBase<DriveControlViewModel> {
        fun createViewModelFactory(modeAddress: ModeAddress): ViewModelProvider.Factory
    }

    override val viewState: BaseViewModel.ViewState
        get() = stateHolder

    /**
     * A single holder for the life of the view model; the view reads it through viewState.
     */
    val stateHolder = StateHolder()

    /**
     * Each field delegates to ObservableViewState with its starting value: numbers start at 0,
     * flags at false and labels and values at null until the setup is bound.
     */
    inner class StateHolder : DriveControlState {
        // Titles and value labels are fixed resource ids that no method here reassigns.
        override var maxSpeedTitle by ObservableViewState(R.string.tool_max_speed)
        override var maxSpeedValue by ObservableViewState<String?>(null)
        override var maxSpeedValueLabel by ObservableViewState(R.string.value)
        override var maxSpeedMinLabel by ObservableViewState<String?>(null)
        override var maxSpeedMaxLabel by ObservableViewState<String?>(null)
        override var maxSpeedSeekBarMax by ObservableViewState(0)
        override var maxSpeedSeekBarValue by ObservableViewState(0)

        override var boltRemovalEnabled by ObservableViewState(false)
        override var boltRemovalTitle by ObservableViewState(R.string.tool_bolt_removal)
        override var boltRemovalSwitchToggleState by ObservableViewState(false)
        override var boltRemovalValueLabel by ObservableViewState(R.string.value)
        override var boltRemovalValue by ObservableViewState<String?>(null)
        override var boltRemovalMinLabel by ObservableViewState<String?>(null)
        override var boltRemovalMaxLabel by ObservableViewState<String?>(null)
        override var boltRemovalSeekBarMax by ObservableViewState(0)
        override var boltRemovalSeekBarValue by ObservableViewState(0)

        override var customTorqueEnabled by ObservableViewState(false)
        override var customTorqueToggleState by ObservableViewState(false)
        override var customTorqueTitle by ObservableViewState(R.string.tool_custom_torque)
        override var customTorqueValue by ObservableViewState<String?>(null)
        // Custom torque uses R.string.numeric_value, while the other sections use R.string.value.
        override var customTorqueValueLabel by ObservableViewState(R.string.numeric_value)
        override var customTorqueMinLabel by ObservableViewState<String?>(null)
        override var customTorqueMaxLabel by ObservableViewState<String?>(null)
        override var customTorqueSeekBarMax by ObservableViewState(0)
        override var customTorqueSeekBarValue by ObservableViewState(0)

        override var triggerRampUpTitle by ObservableViewState(R.string.tool_trigger_ramp_up)
        override var triggerRampUpMinLabel by ObservableViewState<String?>(null)
        override var triggerRampUpMaxLabel by ObservableViewState<String?>(null)
        override var triggerRampUpSeekBarMax by ObservableViewState(0)
        override var triggerRampUpSeekBarValue by ObservableViewState(0)

    }

    override val hostViewModel: SetupHost
        get() = navigation
}
