/*
 * Holds the screen state and control components for the
 * GEN_3_HIGH_TORQUE_EA_CUSTOM_DRIVE_CONTROL_SETUP mode of one tool and mode address. onSetupBound
 * reads the inherited setup object as four tool-state types and builds one component for each
 * control: max speed, bolt removal, custom torque and trigger ramp-up. All four components share
 * the single ViewStateImpl. applyFallbackSettings then calls each component in turn, so it depends
 * on onSetupBound having run first.
 */
package ellerel

import toolstate.BoltRemovalToolState
import toolstate.CustomTorqueToolState
import toolstate.MaxSpeedToolState
import toolstate.TriggerRampUpFeatureState
import components.BoltRemovalComponent
import components.CustomTorqueControlComponent
import components.MaxSpeedComponent
import concurrency.CoroutineScope2
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost
import ids.ModeType
import profileedit.SelectionController
import modes.ModeAddress2
import viewmodelfactory.ViewModelFactoryBase
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwHalfInchEaTool

internal class HighTorqueGarveLinViewModel(
    scope: CoroutineScope2,
    provider: ResourceProvider,
    private val navigation: SetupHost,
    tool: Gen3HtiwHalfInchEaTool,
    modeAddress: ModeAddress2
) : BaseSetupControlViewModel(tool, modeAddress, provider, scope) {

    /**
     * Built eagerly at construction, so the same instance already exists when onSetupBound passes
     * it to every component.
     */
    override val viewState: ViewStateImpl = ViewStateImpl()
    override val setupType: ModeType
        get() = ModeType.GEN_3_HIGH_TORQUE_EA_CUSTOM_DRIVE_CONTROL_SETUP

    /**
     * Returns the navigation host given to the constructor unchanged.
     */
    override val hostViewModel: SetupHost
        get() = navigation

    private lateinit var maxSpeedComponent: MaxSpeedComponent
    private lateinit var boltRemovalComponent: BoltRemovalComponent
    private lateinit var customTorqueControlComponent: CustomTorqueControlComponent
    private lateinit var triggerRampUpComponent: SelectionController

    /**
     * The one setup object must implement all four state interfaces. If it lacks any of them, that
     * cast throws ClassCastException and the later components are not assigned.
     */
    override fun onSetupBound() {
        maxSpeedComponent =
            MaxSpeedComponent(setup as MaxSpeedToolState, viewState)
        boltRemovalComponent =
            BoltRemovalComponent(setup as BoltRemovalToolState, viewState)
        customTorqueControlComponent =
            CustomTorqueControlComponent(setup as CustomTorqueToolState, viewState)
        triggerRampUpComponent =
            SelectionController(setup as TriggerRampUpFeatureState, viewState)
    }
    override fun onSettingsBound() {
    }

    /**
     * If onSetupBound has not run, the first lateinit read throws
     * UninitializedPropertyAccessException. Fallbacks are applied in this order: max speed, bolt
     * removal, custom torque, then trigger ramp-up.
     */
    override fun applyFallbackSettings() {
        maxSpeedComponent.applyFallback()
        boltRemovalComponent.applyFallback()
        customTorqueControlComponent.applyFallback()
        triggerRampUpComponent.applyFallback()
    }

    // Screen state; every property is backed by an observable delegate.
    inner class ViewStateImpl :
        GarveLinControlViewState {

        /**
         * Titles and value labels are vals holding fixed string resource IDs. The vars start as
         * null, 0 or false, and this class never writes them again.
         */
        override val maxSpeedTitle by ObservableViewState(
            R.string.custom_drive_control_max_speed_control
        )
        override var maxSpeedValue by ObservableViewState<String?>(null)
        override val maxSpeedValueLabel by ObservableViewState(
            R.string.common_value
        )
        override var maxSpeedMinLabel by ObservableViewState<String?>(null)
        override var maxSpeedMaxLabel by ObservableViewState<String?>(null)
        /**
         * A seek-bar maximum of 0 until it is set, so the bar has no range at first.
         */
        override var maxSpeedSeekBarMax by ObservableViewState(0)
        override var maxSpeedSeekBarValue by ObservableViewState(0)

        /**
         * The enabled flag is kept apart from boltRemovalSwitchToggleState, so the control can be
         * turned off while it still holds a toggle value.
         */
        override var boltRemovalEnabled by ObservableViewState(false)

        override val boltRemovalTitle by ObservableViewState(
            R.string.custom_drive_control_bolt_removal
        )

        override var boltRemovalSwitchToggleState by ObservableViewState(false)

        override val boltRemovalValueLabel by ObservableViewState(
            R.string.common_value
        )
        override var boltRemovalValue by ObservableViewState<String?>(null)
        override var boltRemovalMinLabel by ObservableViewState<String?>(null)
        override var boltRemovalMaxLabel by ObservableViewState<String?>(null)
        override var boltRemovalSeekBarMax by ObservableViewState(0)
        override var boltRemovalSeekBarValue by ObservableViewState(0)

        /**
         * Custom torque has the same enabled and toggle pair as bolt removal, but its value label
         * uses the units string instead of the value string.
         */
        override var customTorqueEnabled by ObservableViewState(false)
        override var customTorqueToggleState by ObservableViewState(false)

        override val customTorqueTitle by ObservableViewState(
            R.string.custom_drive_control_custom_torque
        )

        override var customTorqueValue by ObservableViewState<String?>(null)
        override val customTorqueValueLabel by ObservableViewState(
            R.string.common_units
        )

        override var customTorqueMinLabel by ObservableViewState<String?>(null)
        override var customTorqueMaxLabel by ObservableViewState<String?>(null)
        override var customTorqueSeekBarMax by ObservableViewState(0)
        override var customTorqueSeekBarValue by ObservableViewState(0)

        override val triggerRampUpTitle by ObservableViewState(
            R.string.custom_drive_control_trigger_ramp_up
        )
        /**
         * Unlike the other three controls, trigger ramp-up has fixed low and high labels from the
         * common resource module, and it has no value text.
         */
        override val triggerRampUpMinLabel by ObservableViewState(
            com.ralvalia.onekey.common.R.string.label_low_short
        )
        override val triggerRampUpMaxLabel by ObservableViewState(
            com.ralvalia.onekey.common.R.string.label_high_short
        )
        override var triggerRampUpSeekBarMax by ObservableViewState(0)
        override var triggerRampUpSeekBarValue by ObservableViewState(0)
    }

    /**
     * Callers pass only the per-screen tool and mode address. The implementing class supplies the
     * scope, resources and navigation.
     */
    interface Factory : ViewModelFactoryBase<HighTorqueGarveLinViewModel> {
        fun createFactory(tool: Gen3HtiwHalfInchEaTool, modeAddress: ModeAddress2): ViewModelProvider.Factory
    }
}
