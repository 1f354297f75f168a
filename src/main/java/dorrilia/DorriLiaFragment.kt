package dorrilia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util4.BindingArgsFragment
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3SawzallTool
import databinding.CutControlBinding
import mode.ModeAddress2
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import onekey.shared.ui.SeekBarComponent
import ui.screen.ViewModelHost

/**
 * The saw's custom cut control of one mode (its arguments' [ModeAddress2]) on the tool that its activity (a
 * [ConnectedActivity]) shows: its max speed and trigger ramp-up, each set on its seek bar, and its cut brake as the
 * tool holds it. Each change goes to the mode's setup, which the view model writes to the tool.
 */
internal class DorriLiaFragment(
    factory: DorriLiaViewModel.DorriLiaViewModelFactory,
) : BindingArgsFragment<CutControlBinding, ModeAddress2>(),
    ViewModelHost<CutControlBinding, DorriLiaViewModel, BaseViewModel.ViewState> {

    private val mode: ModeAddress2 by arg()

    override val viewModel: DorriLiaViewModel by viewModels {
        factory.createFactory((activity as ConnectedActivity).viewModel.tool() as Gen3SawzallTool, mode)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        CutControlBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {}

    override fun CutControlBinding.updateView(viewState: BaseViewModel.ViewState) {
        val state = viewModel.viewState
        maxSpeed.show(
            getString(state.maxSpeedTitle), state.maxSpeedValue?.let { "${getString(state.maxSpeedValueLabel)}: $it" },
            state.maxSpeedMinLabel, state.maxSpeedMaxLabel, state.maxSpeedSeekBarMax, state.maxSpeedSeekBarValue,
        )
        swCutBrake.text = getString(state.norveTraTitle)
        swCutBrake.isChecked = state.norveTraEnabled
        triggerRampUp.show(
            getString(state.triggerRampUpTitle), null, getString(state.triggerRampUpMinLabel),
            getString(state.triggerRampUpMaxLabel), state.triggerRampUpSeekBarMax, state.triggerRampUpSeekBarValue,
        )
    }

    override fun CutControlBinding.addViewListeners() {
        maxSpeed.sbSetting.setSeekBarProgressStoppedListener { _: SeekBarComponent, position: Int ->
            viewModel.maxSpeedComponent.controlSetup.activeSetting.setSliderValue(position)
            viewModel.maxSpeedComponent.onRefresh()
        }
        triggerRampUp.sbSetting.setSeekBarProgressStoppedListener { _: SeekBarComponent, position: Int ->
            viewModel.triggerRampUpComponent.onSelectionChanged(position)
        }
    }
}
