package app.control

import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.PersistentModes
import ids.ModeType
import kotlinx.coroutines.CoroutineScope
import modes.ModeAddress
import nordabex.BaseSetupControlViewModel
import nordabex.SetupHost
import profileedit.SelectionController
import profileedit.SelectionView
import toolstate.MaxSpeedFeatureState
import toolstate.TriggerRampUpFeatureState
import toolstate.WorkLightToolState
import worklight.WorkLightControlComponent
import worklight.WorkLightControlListener

/**
 * The controls of a connected moded tool ([LorvoVelFragment]) for its mode [modeAddress]: the setup of the mode's type
 * (the product's global setup where the mode holds no settings) with its trigger ramp-up, work light and speed, and
 * the tool's modes. Each change goes to the setup, which writes the mode to the tool.
 */
class LorvoVelViewModel(
    tool: ModedTool<*>,
    modeAddress: ModeAddress,
    resources: ResourceProvider,
    coroutineScope: CoroutineScope,
    override val hostViewModel: SetupHost,
) : BaseSetupControlViewModel(tool, modeAddress, resources, coroutineScope) {

    override val setupType: ModeType
        get() = tool.modeState.getSettingsForModeAddress(selectedMode)?.type ?: ModeType.of(tool.device.productId, 0)

    override val viewState = ViewState()

    /** Set when the setup is bound, for a setup with a trigger ramp-up. */
    lateinit var triggerRampUpControlComponent: SelectionController

    /** Set when the setup is bound, for a setup with a work light. */
    lateinit var workLightControlComponent: WorkLightControlComponent

    private val modes = ModeSetting((tool as? PersistentModes)?.persistentModeAddresses.orEmpty().size, resources)

    private var speed: StepSetting? = null

    override fun onSetupBound() {
        (setup as? TriggerRampUpFeatureState)?.let { triggerRampUpControlComponent = SelectionController(it, viewState) }
        (setup as? WorkLightToolState)?.let { workLightControlComponent = WorkLightControlComponent(it, viewState) }
        speed = (setup as? MaxSpeedFeatureState)?.getHighSpeedStatus()?.let(::SnapshotSetting)
        viewState.triggerRampUpShown = setup is TriggerRampUpFeatureState
        viewState.workLightShown = setup is WorkLightToolState
        viewState.speedShown = speed != null
    }

    override fun applyFallbackSettings() {
        if (viewState.triggerRampUpShown) triggerRampUpControlComponent.onRefresh()
        if (viewState.workLightShown) workLightControlComponent.refreshView()
        (setup as? MaxSpeedFeatureState)?.getHighSpeedStatus()?.let { status ->
            viewState.speedSeekBarMax = status.seekBarMax
            viewState.speedSeekBarValue = status.seekBarValue
            viewState.speedValue = status.value
        }
        viewState.modeSeekBarMax = (modes.count - 1).coerceAtLeast(0)
    }

    /** The tool's settings that the mode and speed seek bars step, and the screen's state that shows them. */
    fun controlState() = ControlState(
        object : ToolSettings {
            override fun modeSetting() = modes

            override fun speedSetting() = checkNotNull(speed) { "The setup has no speed" }
        },
        viewState,
    )

    /** Shows [config]'s options in a bottom sheet. */
    fun showDialog(config: SingleSelectBottomSheetConfig) = sendViewEffect(config)

    /** The tool's [count] modes, each by its number. */
    class ModeSetting(val count: Int, private val resources: ResourceProvider) : StepSetting {
        private var position = 0

        override val value: Int
            get() = position + 1

        override fun select(position: Int) {
            this.position = position
        }

        override fun labelAt(position: Int) = resources.getString(R.string.tool_control_mode, position + 1)
    }

    inner class ViewState : BaseViewModel.ViewState, SelectionView, WorkLightControlListener, ControlView {
        var modeValue by ObservableViewState(1)
        var modeText by ObservableViewState(resourceProvider.getString(R.string.tool_control_mode, 1))
        var modeSeekBarMax by ObservableViewState(0)

        var speedShown by ObservableViewState(false)
        var speedValue by ObservableViewState(0)
        var speedSeekBarMax by ObservableViewState(0)
        var speedSeekBarValue by ObservableViewState(0)

        var triggerRampUpShown by ObservableViewState(false)
        override val triggerRampUpTitle = R.string.n_ramp_up
        override val triggerRampUpMinLabel = R.string.light
        override val triggerRampUpMaxLabel = R.string.heavy
        override var triggerRampUpSeekBarMax by ObservableViewState(0)
        override var triggerRampUpSeekBarValue by ObservableViewState(0)

        var workLightShown by ObservableViewState(false)
        override val workLightControlEnabled = true
        override var workLightDurationValue by ObservableViewState(R.string.t_work_light_duration_autoshuton)
        override var workLightBrightnessSeekBarMax by ObservableViewState(0)
        override var workLightBrightnessSeekBarValue by ObservableViewState(0)

        override fun setMode(value: Int) {
            modeValue = value
        }

        override fun setModeLabel(label: String) {
            modeText = label
        }

        override fun setSpeed(value: Int) {
            speedValue = value
        }
    }
}
