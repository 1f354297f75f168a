/*
 * Backs one tool setup screen. When the base class binds a setup, onSetupBound casts that one
 * setup object to three capability types and hands each, with the shared viewState, to its own
 * component. applyFallbackSettings then refreshes the max speed and trigger ramp-up components and
 * copies the norveTra enabled flag into viewState. DorriLiaViewStateImpl holds every screen value
 * as an ObservableViewState delegate: titles and labels are fixed resource ids, and adjustable
 * values start at null, 0 or false. The lateinit components exist only after onSetupBound, so
 * calling applyFallbackSettings earlier throws UninitializedPropertyAccessException.
 */
package dorrilia

import toolstate.CutBrakeView
import toolstate.MaxSpeedToolState
import toolstate.TriggerRampUpFeatureState
import maxspeed.MaxSpeedComponent
import viewmodelfactory.ViewModelFactoryBase
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3SawzallTool
import ids.ModeType
import profileedit.SelectionController
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost
import modes.ModeAddress2

internal class DorriLiaViewModel(
    coroutineScope: coroutines.CoroutineScope2,
    resourceProvider: ResourceProvider,
    navigation: SetupHost,
    tool: Gen3SawzallTool,
    modeAddress: ModeAddress2
) : BaseSetupControlViewModel(tool, modeAddress, resourceProvider, coroutineScope) {

    override val setupType: ModeType
        get() = ModeType.GEN_3_SAWZALL_CUSTOM_CUT_CONTROL_SETUP

    lateinit var maxSpeedComponent: MaxSpeedComponent
    lateinit var norveTraComponent : NorveTraComponent
    lateinit var triggerRampUpComponent: SelectionController
    /**
     * An inner-class instance, so every component that receives viewState also holds a reference
     * to this view model.
     */
    override val viewState: DorriLiaViewStateImpl = DorriLiaViewStateImpl()
    override val hostViewModel: SetupHost = navigation

    /**
     * The setup must implement MaxSpeedToolState, CutBrakeView and TriggerRampUpFeatureState at
     * once; if any is missing, its cast throws ClassCastException and later components are not
     * created.
     */
    override fun onSetupBound() {
        maxSpeedComponent = MaxSpeedComponent(
            controlSetup = setup as MaxSpeedToolState,
            viewState = viewState
        )
        norveTraComponent = NorveTraComponent(
            view = setup as CutBrakeView,
            viewState = viewState
        )
        triggerRampUpComponent = SelectionController(
            presenter = setup as TriggerRampUpFeatureState,
            viewState = viewState
        )
    }

    override fun onSettingsBound() {
    }

    /**
     * Runs the three components in a fixed order, and all of them write into the same viewState.
     */
    override fun applyFallbackSettings() {
        maxSpeedComponent.onRefresh()
        // Unlike the other two components, norveTra gets no onRefresh call; its enabled flag is
        // read straight from its view's state and written into viewState.
        with(norveTraComponent) {
            val enabled = view.state.enabled
            viewState.norveTraEnabled = enabled
        }
        triggerRampUpComponent.onRefresh()
    }

    inner class DorriLiaViewStateImpl: DorriLiaViewState {
        override val maxSpeedTitle: Int by ObservableViewState(R.string.selectMaxSpeed)
        override var maxSpeedValue: String? by ObservableViewState<String?>(null)
        override val maxSpeedValueLabel: Int by ObservableViewState(R.string.value)
        override var maxSpeedMinLabel: String? by ObservableViewState<String?>(null)
        override var maxSpeedMaxLabel: String? by ObservableViewState<String?>(null)
        override var maxSpeedSeekBarMax: Int by ObservableViewState(0)
        override var maxSpeedSeekBarValue: Int by ObservableViewState(0)

        override val norveTraTitle: Int by ObservableViewState(R.string.norveTra)
        override var norveTraEnabled: Boolean by ObservableViewState(false)
        override val norveTraHelperExpanded: Boolean by ObservableViewState(false)

        override val triggerRampUpTitle: Int by ObservableViewState(R.string.triggerMode)
        override val triggerRampUpMinLabel: Int by ObservableViewState(R.string.instant)
        override val triggerRampUpMaxLabel: Int by ObservableViewState(R.string.delayed)
        override var triggerRampUpSeekBarMax: Int by ObservableViewState(0)
        override var triggerRampUpSeekBarValue: Int by ObservableViewState(0)
    }

    /**
     * The tool and mode address passed here are fixed into every view model the returned factory
     * creates.
     */
    interface DorriLiaViewModelFactory: ViewModelFactoryBase<DorriLiaViewModel> {
        fun createFactory(
            tool: Gen3SawzallTool,
            modeAddress: ModeAddress2,
        ): ViewModelProvider.Factory
    }
}
