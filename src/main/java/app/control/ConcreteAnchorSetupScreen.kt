/*
 * Screen view model for a concrete anchor setup. Once the setup is bound, it builds four
 * controllers that all write into one shared view state object. On fallback it asks each
 * controller to redraw from the tool state. The controllers live in lateinit fields, so
 * onSetupBound has to run before applyFallbackSettings or any listener that reaches them. The tool
 * and mode address come from the assisted factory, and the coroutine scope, resources and host are
 * injected.
 */
package app.control

import coroutines.CoroutineScope2
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2ImpactTool
import customtorque.CustomTorqueControlComponent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import factory.ViewModelFactoryBase
import ids.ModeType
import modes.ModeAddress
import onekey.tools.moded.values.permutation.PermutationKey
import setups.ConcreteAnchorToolState
import toolfeatures.CustomTorqueFeatureState
import toolfeatures.TriggerRampUpFeatureState
import toolfeatures.WorkLightToolState
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost
import profileedit.SelectionController
import worklight.WorkLightControlComponent

class ConcreteAnchorSetupScreen @AssistedInject constructor(
    coroutineScope: CoroutineScope2,
    resources: ResourceProvider,
    screenArgs: SetupHost,
    @Assisted tool: Gen2ImpactTool<*>,
    @Assisted modeAddress: ModeAddress
) : BaseSetupControlViewModel(tool,
    modeAddress, resources, coroutineScope) {

    override val setupType = ModeType.GEN_2_IMPACT_SCREW_IN_CONCRETE_ANCHOR_SETUP

    override val hostViewModel = screenArgs

    override val viewState = ConcreteAnchorViewState()

    override fun onSetupBound() {
        // Each cast assumes the bound setup implements every feature interface; a setup missing
        // one throws ClassCastException here. The single viewState goes to all four controllers
        // because it implements each of their view interfaces.
        customTorqueControlComponent = CustomTorqueControlComponent(setup as CustomTorqueFeatureState, viewState)
        workLightControlComponent = WorkLightControlComponent(setup as WorkLightToolState, viewState)
        triggerRampUpControlComponent = SelectionController(setup as TriggerRampUpFeatureState, viewState)
        concreteAnchorComponent = ConcreteAnchorComponent(setup as ConcreteAnchorToolState, viewState)
    }

    override fun onSettingsBound() {
    }

    override fun applyFallbackSettings() {
        // Each controller repaints its own fields of the shared view state from the tool; this
        // throws if onSetupBound has not yet assigned the fields below.
        concreteAnchorComponent.refreshView()
        customTorqueControlComponent.refreshView()
        workLightControlComponent.refreshView()
        triggerRampUpControlComponent.onRefresh()
    }

    /**
     * Assigned only in onSetupBound; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var concreteAnchorComponent: ConcreteAnchorComponent
    lateinit var customTorqueControlComponent: CustomTorqueControlComponent
    lateinit var workLightControlComponent: WorkLightControlComponent
    lateinit var triggerRampUpControlComponent: SelectionController

    /**
     * Inner class, so each instance belongs to its screen. Every property is an
     * ObservableViewState delegate whose argument is its value until a controller writes it.
     */
    inner class ConcreteAnchorViewState : ConcreteAnchorViewStateContract {
        override var permutationKey by ObservableViewState<PermutationKey?>(null)
        override var widthText by ObservableViewState<String?>(null)
        override var lengthText by ObservableViewState<String?>(null)
        override var brickSelected by ObservableViewState(false)
        override var concreteSelected by ObservableViewState(false)
        override var cinderBlockSelected by ObservableViewState(false)

        /**
         * Titles and fixed labels hold integer values or string resources that no shown code
         * changes after construction.
         */
        override var maxSpeedTitle by ObservableViewState(2131889162)
        override var maxSpeedMinLabel by ObservableViewState<String?>(null)
        override var maxSpeedMaxLabel by ObservableViewState<String?>(null)
        override var maxSpeedSeekBarMax by ObservableViewState(0)
        override var maxSpeedSeekBarValue by ObservableViewState(0)

        override var finishingTorqueTitle by ObservableViewState(2131887300)
        override var finishingTorqueValue by ObservableViewState<String?>(null)
        override var finishingTorqueValueLabel by ObservableViewState(R.string.custom_drill_custom_torque_value_label)
        /**
         * The finishing torque min and max labels are plain integers, unlike the string labels
         * used for max speed and custom torque.
         */
        override var finishingTorqueMinLabel by ObservableViewState(1)
        override var finishingTorqueMaxLabel by ObservableViewState(10)
        /**
         * Seek bar maxima start at 0 and get a real range only when a controller refreshes them.
         */
        override var finishingTorqueSeekBarMax by ObservableViewState(0)
        override var finishingTorqueSeekBarValue by ObservableViewState(0)

        override var customTorqueEnabled by ObservableViewState(false)
        override var customTorqueToggleState by ObservableViewState(false)
        override var customTorqueTitle by ObservableViewState(2131889169)
        override var customTorqueValue by ObservableViewState<String?>(null)
        override var customTorqueValueLabel by ObservableViewState(R.string.custom_drill_custom_torque_value_label)
        override var customTorqueMinLabel by ObservableViewState<String?>(null)
        override var customTorqueMaxLabel by ObservableViewState<String?>(null)
        override var customTorqueSeekBarMax by ObservableViewState(0)
        override var customTorqueSeekBarValue by ObservableViewState(0)

        override var triggerRampUpTitle by ObservableViewState(R.string.n_ramp_up)
        override var triggerRampUpMinLabel by ObservableViewState(R.string.light)
        override var triggerRampUpMaxLabel by ObservableViewState(R.string.heavy)
        override var triggerRampUpSeekBarMax by ObservableViewState(0)
        override var triggerRampUpSeekBarValue by ObservableViewState(0)

        /**
         * The work light control starts enabled, while both custom torque flags start false.
         */
        override var workLightControlEnabled by ObservableViewState(true)
        override var workLightDurationValue by ObservableViewState(R.string.t_work_light_duration_autoshuton)

        override var workLightBrightnessSeekBarMax by ObservableViewState(0)
        override var workLightBrightnessSeekBarValue by ObservableViewState(0)
    }

    /**
     * Assisted factory: callers pass only the tool and mode address, and the injector supplies the
     * other constructor arguments.
     */
    interface ConcreteAnchorSetupFactory :
        ViewModelFactoryBase<ConcreteAnchorSetupScreen> {
        fun create(tool: Gen2ImpactTool<*>, modeAddress: ModeAddress): ViewModelProvider.Factory
    }
}
