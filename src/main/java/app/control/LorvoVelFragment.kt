package app.control

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.util4.BaseBindingFragment
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import databinding.ToolControlsBinding
import observers.setVisible
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import ui.screen.ViewModelHost

/**
 * The controls of the connected moded tool that its activity (a [ConnectedActivity]) shows: the mode, the speed, the
 * trigger ramp-up and the work light, each changed on its seek bar (the work light's duration in a sheet).
 */
class LorvoVelFragment(
    factory: Factory,
) : BaseBindingFragment<ToolControlsBinding>(),
    ViewModelHost<ToolControlsBinding, LorvoVelViewModel, BaseViewModel.ViewState> {

    /** Made for the activity's tool, which must be a moded tool. */
    override val viewModel: LorvoVelViewModel by viewModels {
        factory.create((activity as ConnectedActivity).viewModel.tool() as ModedTool<*>)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        ToolControlsBinding.inflate(inflater, parent, attachToRoot)

    override fun ToolControlsBinding.addViewListeners() {
        sbMode.seekBarProgressChangedListener = SeekLabelListener(this@LorvoVelFragment)
        sbMode.setSeekBarProgressStoppedListener(SeekValueListener(this@LorvoVelFragment))
        sbSpeed.setSeekBarProgressStoppedListener(SpeedSeekListener(this@LorvoVelFragment))
        sbRampUp.setSeekBarProgressStoppedListener(RampUpSeekListener(this@LorvoVelFragment))
        workLight.setOnSeekBarProgressStoppedListener(WorkLightSeekListener(this@LorvoVelFragment))
        workLight.setOnDurationClickedListener(WorkLightClickListener(this@LorvoVelFragment))
    }

    override fun ToolControlsBinding.updateView(state: BaseViewModel.ViewState) {
        val viewState = viewModel.viewState
        tvMode.text = viewState.modeText
        sbMode.seekBarMax = viewState.modeSeekBarMax
        sbMode.seekBarProgress = viewState.modeValue - 1
        speedGroup.setVisible(viewState.speedShown)
        tvSpeed.text = viewState.speedValue.toString()
        sbSpeed.seekBarMax = viewState.speedSeekBarMax
        sbSpeed.seekBarProgress = viewState.speedSeekBarValue
        rampUpGroup.setVisible(viewState.triggerRampUpShown)
        sbRampUp.seekBarMax = viewState.triggerRampUpSeekBarMax
        sbRampUp.seekBarProgress = viewState.triggerRampUpSeekBarValue
        workLight.setVisible(viewState.workLightShown)
        workLight.seekBarMax = viewState.workLightBrightnessSeekBarMax
        workLight.seekBarProgress = viewState.workLightBrightnessSeekBarValue
        workLight.durationResId = viewState.workLightDurationValue
    }

    override fun onViewModelInitialized() {}

    /** Makes the view model of a moded tool's controls. */
    fun interface Factory {
        fun create(tool: ModedTool<*>): ViewModelProvider.Factory
    }
}
