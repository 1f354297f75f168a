/*
 * Backs a setup screen: the constructor passes the tool, mode address, resource provider and
 * coroutine scope to BaseSetupControlViewModel and keeps navigation, which also serves as the
 * host. When the setup is bound, the same setup object is cast to three feature-state types. Each
 * cast result, together with the one shared ViewState, goes to a new component.
 * applyFallbackSettings then refreshes all three components, so it depends on onSetupBound having
 * run first.
 */
package app.selvetix

import androidx.lifecycle.ViewModelProvider
import app.components.BoltRemovalComponent
import app.components.TorqueLevelControlComponent
import app.core.coroutines.CoroutineScope2
import app.core.mode.ModeAddress2
import app.feature.BoltRemovalFeatureState
import app.feature.TriggerRampUpFeatureState
import app.torquelevel.TorqueLevelFeatureState
import app.viewmodel.ViewModelFactoryBase
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwHalfInchEaTool
import ids.ModeType
import profileedit.SelectionController
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost

class HighTorqueEaLugNutViewModel(
    coroutineScope: CoroutineScope2,
    provider: ResourceProvider,
    val navigation: HighTorqueEaNavigation,
    tool: Gen3HtiwHalfInchEaTool,
    modeAddress: ModeAddress2
) : BaseSetupControlViewModel(
    tool,
    modeAddress,
    provider,
    coroutineScope
) {
    /**
     * These lateinit fields are assigned only in onSetupBound; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var torqueLevelControlComponent: TorqueLevelControlComponent
    lateinit var boltRemovalComponent: BoltRemovalComponent
    lateinit var triggerRampUpComponent: SelectionController

    /**
     * One ViewState instance is created with the view model and passed to every component, so all
     * three read and write the same properties.
     */
    override val viewState = ViewState()
    /**
     * Every property is delegated to ObservableViewState with its starting value; the val
     * properties hold fixed string resource ids, while the var properties can be reassigned.
     */
    inner class ViewState : HighTorqueEaViewState {
        override var torqueLevelOneEnabled: Boolean by ObservableViewState(false)
        override var torqueLevelTwoEnabled: Boolean by ObservableViewState(false)
        override var boltRemovalEnabled by ObservableViewState(false)
        override val boltRemovalTitle: Int by ObservableViewState(R.string.bolt_removal_label)
        override var boltRemovalSwitchToggleState: Boolean by ObservableViewState(false)
        override val boltRemovalValueLabel: Int by ObservableViewState(R.string.rpm_label)
        // Bolt-removal value and range labels start as null, and both seek-bar fields start at 0.
        override var boltRemovalValue: String? by ObservableViewState(initialValue = null)
        override var boltRemovalMinLabel: String? by ObservableViewState(initialValue = null)
        override var boltRemovalMaxLabel: String? by ObservableViewState(initialValue = null)
        override var boltRemovalSeekBarMax: Int by ObservableViewState(initialValue = 0)
        override var boltRemovalSeekBarValue: Int by ObservableViewState(initialValue = 0)

        override val triggerRampUpTitle: Int by ObservableViewState(R.string.trigger_ramp_up_title)

        override val triggerRampUpMinLabel: Int by ObservableViewState(R.string.trigger_ramp_up_min)
        override val triggerRampUpMaxLabel: Int by ObservableViewState(R.string.trigger_ramp_up_max)

        override var triggerRampUpSeekBarMax: Int by ObservableViewState(initialValue = 0)
        override var triggerRampUpSeekBarValue: Int by ObservableViewState(initialValue = 0)
    }

    /**
     * Intentionally empty; the components are built only when the setup is bound.
     */
    override fun onSettingsBound() {
    }

    override fun onSetupBound() {
        // Each cast throws ClassCastException if setup does not implement that feature-state type,
        // so setup must implement all three.
        torqueLevelControlComponent = TorqueLevelControlComponent(setup as TorqueLevelFeatureState, viewState)
        boltRemovalComponent = BoltRemovalComponent(setup as BoltRemovalFeatureState, viewState)
        triggerRampUpComponent = SelectionController(setup as TriggerRampUpFeatureState, viewState)
    }


    /**
     * The navigation object passed to the constructor is returned as the host on every access.
     */
    override val hostViewModel: SetupHost
        get() = navigation
    /**
     * Calls onRefresh on the three components in a fixed order; this throws if onSetupBound has
     * not yet assigned them.
     */
    override  fun applyFallbackSettings() {
        torqueLevelControlComponent.onRefresh()
        boltRemovalComponent.onRefresh()
        triggerRampUpComponent.onRefresh()
    }

    override val setupType: ModeType
        get() = ModeType.GEN_3_HIGH_TORQUE_EA_LUG_NUT_SETUP

    /**
     * createFactory takes the per-screen tool and mode address, and the implementing class
     * supplies the other constructor arguments.
     */
    interface ViewModelFactoryProvider : ViewModelFactoryBase<HighTorqueEaLugNutViewModel> {
        fun createFactory(tool: Gen3HtiwHalfInchEaTool, modeAddress: ModeAddress2): ViewModelProvider.Factory
    }
}
