/*
 * Runs the drive control setup page by splitting one tool setup across four components, for max
 * speed, bolt removal, custom torque and trigger ramp-up. All four components are handed the same
 * state object. onSetupBound creates the components from the bound setup. applyFallbackSettings
 * forwards to each component, so it needs onSetupBound to have run first. The page reads its
 * titles, labels and values through viewState, which returns that same state instance on every
 * access.
 */
package drivecontrol

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import slider.ViewModelFactoryBase
import kotlinx.coroutines.CoroutineScope
import toolstate.BoltRemovalToolState
import toolstate.CustomTorqueToolState
import toolstate.MaxSpeedToolState
import toolstate.TriggerRampUpFeatureState
import components.BoltRemovalComponent
import components.CustomTorqueControlComponent
import components.MaxSpeedComponent
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost
import ids.ModeType
import toolmode.ModeAddress2
import triggerrampup.TriggerRampUpComponent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwTool

/**
 * View model for the Gen3 HTIW drive control setup page.
 */
internal class DriveControlViewModel(
    coroutineScope: CoroutineScope,
    resourceProvider: ResourceProvider,
    hostView: SetupHost,
    tool: Gen3HtiwTool<*>,
    modeAddress: ModeAddress2
) : BaseSetupControlViewModel(
    tool,
    modeAddress,
    resourceProvider,
    coroutineScope
) {

    /**
     * Set once from the hostView constructor argument and not reassigned in this class.
     */
    override val hostViewModel: SetupHost = hostView
    /**
     * One instance, passed to all four components and returned by viewState, so every component
     * works against the same view state.
     */
    private val state = DriveControlState()
    /**
     * These four are lateinit. Reading any of them before onSetupBound throws
     * UninitializedPropertyAccessException, which is what applyFallbackSettings would do if it
     * were called first.
     */
    private lateinit var maxSpeedComponent: MaxSpeedComponent
    private lateinit var boltRemovalComponent: BoltRemovalComponent
    private lateinit var customTorqueControlComponent: CustomTorqueControlComponent
    private lateinit var triggerRampUpComponent: TriggerRampUpComponent

    override val viewState: BaseViewModel.ViewState
        get() = state

    /**
     * Fixed for every instance; it does not depend on the tool or modeAddress passed in.
     */
    override val setupType: ModeType = ModeType.GEN_3_D_HANDLE_CUSTOM_DRIVE_CONTROL_SETUP

    override fun onSettingsBound() {
        // No settings used in Drive Control view
    }

    /**
     * The same setup object is cast to each of the four tool state interfaces, so it must
     * implement all of them, or a ClassCastException is thrown here. Calling this again replaces
     * the components with new ones bound to the current setup, all sharing the existing state.
     */
    override fun onSetupBound() {
        maxSpeedComponent = MaxSpeedComponent(setup as MaxSpeedToolState, state)
        boltRemovalComponent = BoltRemovalComponent(setup as BoltRemovalToolState, state)
        customTorqueControlComponent = CustomTorqueControlComponent(setup as CustomTorqueToolState, state)
        triggerRampUpComponent = TriggerRampUpComponent(setup as TriggerRampUpFeatureState, state)
    }

    /**
     * Asks each component to apply its own fallback, in a fixed order: max speed, bolt removal,
     * custom torque, then trigger ramp-up.
     */
    override fun applyFallbackSettings() {
        maxSpeedComponent.applyFallback()
        boltRemovalComponent.applyFallback()
        customTorqueControlComponent.applyFallback()
        triggerRampUpComponent.applyFallback()
    }

    /**
     * View state of the drive control page; titles and labels hold string resource ids.
     */
    inner class DriveControlState : DriveControlView {
        /**
         * Titles and value labels are read-only vals fixed at construction. Values, min/max
         * labels, seek bar numbers and toggles are vars, so they can be changed after
         * construction, starting from null, 0 or false.
         */
        override val maxSpeedTitle: Int by StateProperty(2131889162)
        override var maxSpeedValue: String? by StateProperty(null)
        override val maxSpeedValueLabel: Int by StateProperty(R.string.custom_drill_speed_value_label)
        override var maxSpeedMinLabel: String? by StateProperty(null)
        override var maxSpeedMaxLabel: String? by StateProperty(null)
        override var maxSpeedSeekBarMax: Int by StateProperty(0)
        override var maxSpeedSeekBarValue: Int by StateProperty(0)
        /**
         * The enabled flag and the switch toggle state are separate fields, so they can differ;
         * both start false.
         */
        override var boltRemovalEnabled: Boolean by StateProperty(false)
        override val boltRemovalTitle: Int by StateProperty(2131889105)
        override var boltRemovalSwitchToggleState: Boolean by StateProperty(false)
        override val boltRemovalValueLabel: Int by StateProperty(R.string.custom_drill_speed_value_label)
        override var boltRemovalValue: String? by StateProperty(null)
        override var boltRemovalMinLabel: String? by StateProperty(null)
        override var boltRemovalMaxLabel: String? by StateProperty(null)
        override var boltRemovalSeekBarMax: Int by StateProperty(0)
        override var boltRemovalSeekBarValue: Int by StateProperty(0)
        override var customTorqueEnabled: Boolean by StateProperty(false)
        override var customTorqueToggleState: Boolean by StateProperty(false)
        override val customTorqueTitle: Int by StateProperty(2131889169)
        override var customTorqueValue: String? by StateProperty(null)
        override val customTorqueValueLabel: Int by StateProperty(R.string.custom_drill_custom_torque_value_label)
        override var customTorqueMinLabel: String? by StateProperty(null)
        override var customTorqueMaxLabel: String? by StateProperty(null)
        override var customTorqueSeekBarMax: Int by StateProperty(0)
        override var customTorqueSeekBarValue: Int by StateProperty(0)
        /**
         * Trigger ramp-up keeps its min and max labels as fixed resource ids, unlike the other
         * three sections, whose min and max labels are nullable strings. It also has no value
         * text, value label, enabled flag or toggle, only seek bar max and value.
         */
        override val triggerRampUpTitle: Int by StateProperty(R.string.custom_drill_trigger_ramp_up_title)
        override val triggerRampUpMinLabel: Int by StateProperty(R.string.custom_drill_trigger_ramp_up_min)
        override val triggerRampUpMaxLabel: Int by StateProperty(R.string.custom_drill_trigger_ramp_up_max)
        override var triggerRampUpSeekBarMax: Int by StateProperty(0)
        override var triggerRampUpSeekBarValue: Int by StateProperty(0)
    }

    /**
     * Callers supply the tool and mode address per page. The remaining constructor dependencies
     * come from the implementing factory.
     */
    interface ViewModelFactoryCreator : ViewModelFactoryBase<DriveControlViewModel> {
        fun createViewModelFactory(
            tool: Gen3HtiwTool<*>,
            modeAddress: ModeAddress2
        ): ViewModelProvider.Factory
    }
}
