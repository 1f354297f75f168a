/*
 * Builds the view state of the Gen 2 impact custom drive control setup and lets four control
 * components read and write it: max speed, custom torque, work light and trigger ramp up.
 * onSetupBound casts the bound setup to each feature's state type and creates each component
 * around the shared DriveControlState. applyFallbackSettings forwards to all four components, so
 * it depends on onSetupBound having assigned them first. The components reach the state through
 * generic getters and setters, which DriveControlState maps onto its feature fields.
 */
package app.drivecontrol.setup

import coroutines.CoroutineScope2
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2ImpactTool
import customtorque.CustomTorqueToolState
import ids.ModeType
import maxspeed.MaxSpeedComponent
import profileedit.EnableSetupControl
import toolfeature.MaxSpeedToolState
import toolfeature.TriggerRampUpFeatureState
import toolfeature.WorkLightToolState
import toolmode.ModeAddress2
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost
import viewmodelfactory.ViewModelFactoryBase
import worklight.WorkLightControlComponent

/**
 * ViewModel for the Gen 2 impact custom drive control setup.
 *
 * Holds the view state for max speed, custom torque, trigger ramp up and work light
 * and hands it to one control component per feature.
 */
class DriveControlViewModel(
    coroutineContextProvider: CoroutineScope2,
    resourceProvider: ResourceProvider,
    private val navigation: SetupHost,
    tool: Gen2ImpactTool<*>,
    modeAddress: ModeAddress2
) : BaseSetupControlViewModel(tool, modeAddress, resourceProvider, coroutineContextProvider) {

    /**
     * One state object is shared by all four components and is also returned as viewState, so a
     * value a component writes is the value the view observes.
     */
    private val state = DriveControlState()

    // Control components, created once the tool setup is bound
    private lateinit var maxSpeedControlComponent: MaxSpeedComponent
    private lateinit var customTorqueControlComponent: CustomTorqueSetupControl
    /**
     * This is not private because WorkLightBrightnessHandler reaches it to forward brightness
     * changes. Reading it before onSetupBound has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workLightControlComponent: WorkLightControlComponent
    private lateinit var triggerRampUpControlComponent: EnableSetupControl

    override val setupType: ModeType = ModeType.GEN_2_IMPACT_CUSTOM_DRIVE_CONTROL_SETUP

    /**
     * The setup must implement all four feature state types. A failing cast throws
     * ClassCastException and leaves that component and the ones after it unassigned.
     */
    override fun onSetupBound() {
        // Create control components with access to our view state
        maxSpeedControlComponent = MaxSpeedComponent(setup as MaxSpeedToolState, state)
        customTorqueControlComponent = CustomTorqueSetupControl(setup as CustomTorqueToolState, state)
        workLightControlComponent = WorkLightControlComponent(setup as WorkLightToolState, state)
        triggerRampUpControlComponent = EnableSetupControl(setup as TriggerRampUpFeatureState, state)
    }

    /**
     * Nothing to bind here, since the components already hold the state from onSetupBound.
     */
    override fun onSettingsBound() {
        // No additional binding needed
    }

    /**
     * Forwards to the components in a fixed order. If one is still unassigned, its lateinit access
     * throws, and the components after it are not reached.
     */
    override fun applyFallbackSettings() {
        maxSpeedControlComponent.applyFallbackSettings()
        customTorqueControlComponent.applyFallbackSettings()
        workLightControlComponent.applyFallbackSettings()
        triggerRampUpControlComponent.applyFallbackSettings()
    }

    /**
     * Gets the current view state managed by this ViewModel.
     */
    override val viewState: BaseViewModel.ViewState
        get() = state

    override val hostViewModel: SetupHost
        get() = navigation

    /**
     * View state of the drive control setup, kept in observable properties.
     */
    private inner class DriveControlState : DriveControlView {
        // Title and label defaults are string resource ids
        override var maxSpeedTitle by ObservableViewState(2131889162)
        override var maxSpeedValue by ObservableViewState<String?>(null)
        override var maxSpeedValueLabel by ObservableViewState(R.string.custom_drill_speed_value_label)
        override var maxSpeedMinLabel by ObservableViewState<String?>(null)
        override var maxSpeedMaxLabel by ObservableViewState<String?>(null)
        /**
         * Seek bar ranges and positions start at zero and keep that value until a component sets
         * them.
         */
        override var maxSpeedSeekBarMax by ObservableViewState(0)
        override var maxSpeedSeekBarValue by ObservableViewState(0)

        /**
         * customTorqueEnabled backs isVisible and setVisible, while customTorqueToggleState backs
         * isActive and setEnabled, so visibility and the toggle are kept in separate fields.
         */
        override var customTorqueEnabled by ObservableViewState(false)
        override var customTorqueToggleState by ObservableViewState(false)
        override var customTorqueTitle by ObservableViewState(2131889169)
        override var customTorqueValue by ObservableViewState<String?>(null)
        override var customTorqueValueLabel by ObservableViewState(R.string.custom_drill_custom_torque_value_label)
        override var customTorqueMinLabel by ObservableViewState<String?>(null)
        override var customTorqueMaxLabel by ObservableViewState<String?>(null)
        override var customTorqueSeekBarMax by ObservableViewState(0)
        override var customTorqueSeekBarValue by ObservableViewState(0)

        override var triggerRampUpTitle by ObservableViewState(R.string.custom_drill_trigger_ramp_up_title)
        override var triggerRampUpMinLabel by ObservableViewState(R.string.custom_drill_trigger_ramp_up_min)
        override var triggerRampUpMaxLabel by ObservableViewState(R.string.custom_drill_trigger_ramp_up_max)
        override var triggerRampUpSeekBarMax by ObservableViewState(0)
        override var triggerRampUpSeekBarValue by ObservableViewState(0)

        /**
         * Work light control starts enabled, unlike custom torque, and isWorkLightControlEnabled
         * reads this field back.
         */
        override var workLightControlEnabled by ObservableViewState(true)
        override var workLightDurationValue by ObservableViewState(R.string.custom_drill_work_light_duration)
        override var workLightBrightnessSeekBarMax by ObservableViewState(0)
        override var workLightBrightnessSeekBarValue by ObservableViewState(0)

        /**
         * The trigger ramp up fields are exposed through the generic slots: getFirst gives the
         * title, getSecond and getThird give the seek bar max and value, and getFourth and
         * getFifth give the min and max labels.
         */
        override fun getFourth(): Int = triggerRampUpMinLabel

        override fun setEnabled(enabled: Boolean) {
            customTorqueToggleState = enabled
        }

        /**
         * getOrder hands out the custom torque value label resource id.
         */
        override fun getOrder(): Int = customTorqueValueLabel

        override fun getFirst(): Int = triggerRampUpTitle

        override fun getSecond(): Int = triggerRampUpSeekBarMax

        override fun getThird(): Int = triggerRampUpSeekBarValue

        override fun getFifth(): Int = triggerRampUpMaxLabel

        /**
         * Custom torque is read through getPriority for the title, getLimit for the seek bar max
         * and getCount for the seek bar value.
         */
        override fun getPriority(): Int = customTorqueTitle
        override fun isVisible(): Boolean = customTorqueEnabled
        override fun setVisible(visible: Boolean) {
            customTorqueEnabled = visible
        }

        override fun getLimit(): Int = customTorqueSeekBarMax
        /**
         * setCount and getCount both use customTorqueSeekBarValue, so a count written here is
         * exactly what getCount returns.
         */
        override fun setCount(count: Int) {
            customTorqueSeekBarValue = count
        }

        /**
         * setStoredIndex and setDisplayIndex write the trigger ramp up seek bar max and value that
         * getSecond and getThird read back.
         */
        override fun setStoredIndex(maxValue: Int) {
            triggerRampUpSeekBarMax = maxValue
        }

        override fun setDisplayIndex(value: Int) {
            triggerRampUpSeekBarValue = value
        }

        override fun setPriority(priority: Int) {
            customTorqueSeekBarMax = priority
        }

        override fun getCount(): Int = customTorqueSeekBarValue

        override fun isActive(): Boolean = customTorqueToggleState

        /**
         * getDescription and setDescription share customTorqueValue, which stays null until set.
         */
        override fun getDescription(): String? = customTorqueValue

        override fun getName(): String? = customTorqueMaxLabel

        override fun setTitle(title: String) {
            customTorqueMaxLabel = title
        }

        override fun setName(name: String) {
            customTorqueMinLabel = name
        }

        override fun setDescription(description: String) {
            customTorqueValue = description
        }

        override fun isWorkLightControlEnabled(): Boolean = workLightControlEnabled
    }

    /**
     * Given a tool and a mode address, returns a ViewModelProvider.Factory that builds this
     * ViewModel for that pair.
     */
    interface DriveControlViewModelFactoryFactory : ViewModelFactoryBase<DriveControlViewModel> {

        fun createFactory(setup: Gen2ImpactTool<*>, path: ModeAddress2): androidx.lifecycle.ViewModelProvider.Factory
    }
}
