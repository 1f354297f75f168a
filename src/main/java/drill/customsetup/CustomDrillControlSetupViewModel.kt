/*
 * Drives the custom drill control setup screen by connecting four control components to the tool's
 * feature state and to one observable view state. Once the setup is bound, the components for max
 * speed, kickback, trigger ramp-up and work light are built, each writing into the same
 * ControlSetupStateImpl. The fallback path resets every component to its defaults and decides from
 * the account's permissions whether custom torque is shown as enabled. The components are
 * lateinit, so fallback must run only after binding.
 */
package drill.customsetup

import drillcontrols.KickBackControlComponent
import drillcontrols.MaxSpeedControlComponent
import viewmodelfactory.ViewModelFactoryBase
import toolfeatures.KickBackFeatureState
import toolfeatures.MaxSpeedFeatureState
import toolfeatures.TriggerRampUpFeatureState
import toolfeatures.WorkLightToolState
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel.ObservableViewState
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2DrillImpl
import worklight.WorkLightControlComponent
import ids.ModeType
import profileedit.SelectionController
import rolepermissions.RolePermissions
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost
import modes.ModeAddress

class CustomDrillControlSetupViewModel(
    provider: ResourceProvider,
    tool: Gen2DrillImpl,
    coroutineScope: coroutines.CoroutineScope2,
    modeAddress: ModeAddress,
    navigation: SetupHost,
    private val accountPermissions: RolePermissions
) : BaseSetupControlViewModel(tool, modeAddress, provider, coroutineScope) {

    /**
     * This fixed mode type is how the base class tells this setup apart from other setup screens.
     */
    override val setupType: ModeType
        get() = ModeType.GEN_2_DRILL_CUSTOM_DRILL_CONTROL_SETUP
    override val hostViewModel: SetupHost = navigation
    /**
     * The control components are only assigned in onSetupBound, and private setters keep outside
     * code from replacing them.
     */
    lateinit var maxSpeedControlComponent: MaxSpeedControlComponent
        private set
    lateinit var kickBackControlComponent: KickBackControlComponent
        private set
    lateinit var triggerRampUpControlComponent: SelectionController
        private set
    lateinit var workLightControlComponent: WorkLightControlComponent
        private set

    /**
     * This depends on onSetupBound having run first, because reading an unassigned lateinit
     * component throws UninitializedPropertyAccessException.
     */
    override fun applyFallbackSettings() {
        // Custom torque is enabled only when the account can approve transfers; for example, a
        // denied permission leaves customTorqueEnabled false.
        val isAuthorized = accountPermissions.canApproveTransfers()
        controlSetupState.customTorqueEnabled = isAuthorized
        // Each component resets its own slice of the shared state, so the order of the four calls
        // only matters if two components write the same fields.
        maxSpeedControlComponent.setDefaultValues()
        kickBackControlComponent.setDefaultValues()
        triggerRampUpControlComponent.setDefaultValues()
        workLightControlComponent.setDefaultValues()
    }

    /**
     * The same setup object is cast to each feature interface, so it must implement all four, or a
     * ClassCastException is thrown at the first cast that fails.
     */
    override fun onSetupBound() {
        maxSpeedControlComponent = MaxSpeedControlComponent(setup as MaxSpeedFeatureState, controlSetupState)
        kickBackControlComponent = KickBackControlComponent(setup as KickBackFeatureState, controlSetupState)
        workLightControlComponent = WorkLightControlComponent(setup as WorkLightToolState, controlSetupState)
        // The trigger ramp-up slider uses a general SelectionController with the trigger ramp-up
        // feature state rather than a component of its own.
        triggerRampUpControlComponent = SelectionController(setup as TriggerRampUpFeatureState,controlSetupState)
    }

    /**
     * One instance holds all screen fields. Every component writes to it, and viewState exposes
     * it, so the UI and the components share the same values.
     */
    private val controlSetupState = ControlSetupStateImpl()

    override val viewState: ControlSetupState
        get() = controlSetupState

    /**
     * Nothing is done when settings are bound; the screen depends only on setup binding and
     * fallback defaults.
     */
    override fun onSettingsBound() {
    }


    /**
     * Inner, so it belongs to one view model instance. Each property is delegated to
     * ObservableViewState, which keeps change observation inside the base view-state support.
     */
    private inner class ControlSetupStateImpl : ControlSetupState {

        /**
         * Titles and fixed labels are string resource ids. Values that the components format at
         * run time are nullable strings that start as null.
         */
        override val highSpeedTitle: Int by ObservableViewState(R.string.custom_drill_high_speed_title)
        override var highSpeedValue: String? by ObservableViewState<String?>(null)
        override val highSpeedValueLabel: Int by ObservableViewState(R.string.custom_drill_speed_value_label)
        override var highSpeedMinLabel: String? by ObservableViewState<String?>(null)
        override var highSpeedMaxLabel: String? by ObservableViewState<String?>(null)
        /**
         * Slider bounds and positions start at 0 until a component fills them from the tool state
         * or from defaults.
         */
        override var highSpeedSeekBarMax: Int by ObservableViewState(0)
        override var highSpeedSeekBarValue: Int by ObservableViewState(0)
        override val lowSpeedTitle: Int by ObservableViewState(R.string.custom_drill_low_speed_title)
        override var lowSpeedValue: String? by ObservableViewState<String?>(null)
        override val lowSpeedValueLabel: Int by ObservableViewState(R.string.custom_drill_speed_value_label)
        override var lowSpeedMinLabel: String? by ObservableViewState<String?>(null)
        override var lowSpeedMaxLabel: String? by ObservableViewState<String?>(null)
        override var lowSpeedSeekBarMax: Int by ObservableViewState(0)
        override var lowSpeedSeekBarValue: Int by ObservableViewState(0)
        /**
         * Starts false and is changed only by applyFallbackSettings from the permission check,
         * unless the components also set it.
         */
        override var customTorqueEnabled: Boolean by ObservableViewState(false)
        override var customTorqueToggleState: Boolean by ObservableViewState(false)
        override val customTorqueTitle: Int by ObservableViewState(R.string.custom_drill_custom_torque_title)
        override var customTorqueValue: String? by ObservableViewState<String?>(null)
        override val customTorqueValueLabel: Int by ObservableViewState(R.string.custom_drill_custom_torque_value_label)
        override var customTorqueMinLabel: String? by ObservableViewState<String?>(null)
        override var customTorqueMaxLabel: String? by ObservableViewState<String?>(null)
        override var customTorqueSeekBarMax: Int by ObservableViewState(0)
        override var customTorqueSeekBarValue: Int by ObservableViewState(0)
        override val triggerRampUpTitle: Int by ObservableViewState(R.string.custom_drill_trigger_ramp_up_title)
        override val triggerRampUpMinLabel: Int by ObservableViewState(R.string.custom_drill_trigger_ramp_up_min)
        override val triggerRampUpMaxLabel: Int by ObservableViewState(R.string.custom_drill_trigger_ramp_up_max)
        override var triggerRampUpSeekBarMax: Int by ObservableViewState(0)
        override var triggerRampUpSeekBarValue: Int by ObservableViewState(0)
        override val workLightControlEnabled: Boolean by ObservableViewState(true)
        override var workLightDurationValue: Int by ObservableViewState(R.string.custom_drill_work_light_duration)
        override var workLightBrightnessSeekBarMax: Int by ObservableViewState(0)
        override var workLightBrightnessSeekBarValue: Int by ObservableViewState(0)
    }

    interface ControlSetupViewModelFactoryProvider : ViewModelFactoryBase<CustomDrillControlSetupViewModel> {

        fun createFactory(tool: Gen2DrillImpl, modeEntry: ModeAddress): ViewModelProvider.Factory
    }
}
