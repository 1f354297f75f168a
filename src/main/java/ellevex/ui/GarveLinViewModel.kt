/*
 * Drives a custom drive-control setup screen by splitting one bound setup object into three
 * feature components that all share a single StateFields holder. When the base class binds the
 * setup, onSetupBound casts it to the two-speed, trigger ramp-up and kickback feature types and
 * builds one component for each. applyFallbackSettings then copies the two-speed values into the
 * view and asks the other two components to refresh. The same holder is exposed as viewState, so
 * the base class publishes the object the components were given.
 */
package ellevex.ui

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.ElleVexDriverTool
import drillsettings.KickbackFeatureState
import drillsettings.TriggerRampUpFeatureState
import drillsettings.TwoSpeedSettings
import ids.ModeType
import kickback.KickbackControlsHolder
import kickback.KickbackControlsPresenter
import kickback.KickbackControlsView
import kotlinx.coroutines.CoroutineScope
import modes.ModeAddress2
import profileedit.SelectionController
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost
import viewmodelfactory.ViewModelFactoryBase

class GarveLinViewModel(
    coroutineScope: CoroutineScope,
    resourceProvider: ResourceProvider,
    private val navigation: SetupHost,
    tool: ElleVexDriverTool,
    modeAddress: ModeAddress2,
) : BaseSetupControlViewModel(tool, modeAddress, resourceProvider, coroutineScope) {

    /**
     * Creates an Android ViewModelProvider.Factory bound to one driver tool and one mode address;
     * ViewModelFactory in this package implements it.
     */
    interface StateFactory : ViewModelFactoryBase<GarveLinViewModel> {
        fun createViewModelFactory(elleVexDriverTool: ElleVexDriverTool, modeAddress: ModeAddress2): ViewModelProvider.Factory
    }

    /**
     * These three lateinit fields are set only in onSetupBound, and reading any of them earlier
     * throws UninitializedPropertyAccessException, so applyFallbackSettings works only after
     * onSetupBound has run.
     */
    lateinit var twoSpeedComponent: KickbackControlsHolder

    lateinit var triggerRampUpComponent: SelectionController
    lateinit var kickbackComponent: KickbackControlsPresenter
    /**
     * Built together with the view model and handed to all three components and to viewState, so
     * each instance has exactly one state object.
     */
    val stateHolder = StateFields()

    override val setupType: ModeType
        get() = ModeType.GEN_3_DRILL_CUSTOM_DRIVE_CONTROL_SETUP

    override fun onSetupBound() {
        // Each cast throws ClassCastException unless the bound setup implements that feature type,
        // so the one setup object must implement all three.
        twoSpeedComponent = KickbackControlsHolder(setup as TwoSpeedSettings, stateHolder)
        triggerRampUpComponent = SelectionController(setup as TriggerRampUpFeatureState, stateHolder)
        kickbackComponent = KickbackControlsPresenter(setup as KickbackFeatureState, stateHolder)
    }

    override fun onSettingsBound() {
    }

    override fun applyFallbackSettings() {
        // For both speeds, the title, the min and max labels and the seek bar max are written
        // first, and only then the text values and seek bar values.
        val holder = twoSpeedComponent
        val twoSpeedSettings: TwoSpeedSettings = holder.settings
        val component: KickbackControlsView = holder.view
        component.highSpeedRPMTitle = twoSpeedSettings.highSpeedSettings().title
        component.highSpeedRPMMinLabel = twoSpeedSettings.highSpeedSettings().minLabel
        component.highSpeedRPMMaxLabel = twoSpeedSettings.highSpeedSettings().maxLabel
        component.highSpeedRPMSeekBarMax = twoSpeedSettings.highSpeedSettings().seekBarMax
        component.lowSpeedRPMTitle = twoSpeedSettings.lowSpeedSettings().title
        component.lowSpeedRPMMinLabel = twoSpeedSettings.lowSpeedSettings().minLabel
        component.lowSpeedRPMMaxLabel = twoSpeedSettings.lowSpeedSettings().maxLabel
        component.lowSpeedRPMSeekBarMax = twoSpeedSettings.lowSpeedSettings().seekBarMax
        component.highSpeedRPMValue = twoSpeedSettings.highSpeedSettings().value
        component.highSpeedRPMSeekBarValue = twoSpeedSettings.highSpeedSettings().seekBarValue
        component.lowSpeedRPMValue = twoSpeedSettings.lowSpeedSettings().value
        component.lowSpeedRPMSeekBarValue = twoSpeedSettings.lowSpeedSettings().seekBarValue
        // These calls run after the two-speed fields are written; both components were given the
        // same stateHolder in onSetupBound.
        triggerRampUpComponent.onRefresh()
        kickbackComponent.bind()
    }

    override val viewState: BaseViewModel.ViewState
        get() = this.stateHolder

    override val hostViewModel: SetupHost
        get() = this.navigation

    /**
     * Inner class that holds the observable screen fields. Int fields whose defaults are R.string
     * ids hold resource ids rather than numbers. The seek bar max and value fields start at 0, and
     * the text fields start at null.
     */
    inner class StateFields : ControlStateView {

        override var highSpeedRPMTitle: String? by ObservableViewState<String?>(null)
        override var highSpeedRPMValue: String? by ObservableViewState<String?>(null)
        override var highSpeedRPMValueLabel: Int by ObservableViewState(R.string.high_speed_rpm_control_rpm_value)
        override var highSpeedRPMMinLabel: String? by ObservableViewState<String?>(null)
        override var highSpeedRPMMaxLabel: String? by ObservableViewState<String?>(null)
        override var highSpeedRPMSeekBarMax: Int by ObservableViewState(0)
        override var highSpeedRPMSeekBarValue: Int by ObservableViewState(0)
        override var lowSpeedRPMTitle: String? by ObservableViewState<String?>(null)
        override var lowSpeedRPMValue: String? by ObservableViewState<String?>(null)
        override var lowSpeedRPMValueLabel: Int by ObservableViewState(R.string.high_speed_rpm_control_rpm_value)
        override var lowSpeedRPMMinLabel: String? by ObservableViewState<String?>(null)
        override var lowSpeedRPMMaxLabel: String? by ObservableViewState<String?>(null)
        override var lowSpeedRPMSeekBarMax: Int by ObservableViewState(0)
        override var lowSpeedRPMSeekBarValue: Int by ObservableViewState(0)
        override var triggerRampUpTitle: Int by ObservableViewState(R.string.trigger_ramp_up_control_title)
        override var triggerRampUpMinLabel: Int by ObservableViewState(R.string.gen_4_drill_feature_label_low)
        override var triggerRampUpMaxLabel: Int by ObservableViewState(R.string.accent_red_dark)
        override var triggerRampUpSeekBarMax: Int by ObservableViewState(0)
        override var triggerRampUpSeekBarValue: Int by ObservableViewState(0)
        override var kickbackControlsValue: Int by ObservableViewState(R.string.caution_tape_warning_message)
        override var kickbackHelperExpanded: Boolean by ObservableViewState(false)
    }
}
