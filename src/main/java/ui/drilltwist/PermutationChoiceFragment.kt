package ui.drilltwist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import app.util4.BindingArgsFragment
import app.viewmodel.BaseViewModel
import databinding.PermutationChoiceBinding
import mode.ModeAddress2
import observers.setVisible
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import onekey.tools.moded.values.permutation.PermutationKey
import ui.screen.ViewModelHost

/**
 * The twist bit setup of one mode (its arguments, under its [BUNDLE_KEY]) of the Gen 3 drill that its activity (a
 * [ConnectedActivity]) is connected to, for the mode's permutation: its speed optimization, its bit speeds and trigger
 * ramp-up as the mode holds them, and its kickback control, whose level is chosen among its presets and written to the
 * tool's mode.
 */
class PermutationChoiceFragment(
    private val factory: DrillTwistSetupViewModel.ViewModelFactoryCreator,
) : BindingArgsFragment<PermutationChoiceBinding, ModeAddress2>(),
    ViewModelHost<PermutationChoiceBinding, DrillTwistSetupViewModel, BaseViewModel.ViewState> {

    private val mode: ModeAddress2 by arg()

    override val viewModel: DrillTwistSetupViewModel by viewModels { factory.createFactory(mode) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        PermutationChoiceBinding.inflate(inflater, parent, attachToRoot)

    override fun PermutationChoiceBinding.addViewListeners() {
        listOf(sbHighSpeed, sbLowSpeed, sbRampUp).forEach { it.seekBarEnabled = false }
        PresetLabelIds.resourceIds.forEachIndexed { index, label ->
            rgKickback.addView(RadioButton(requireContext()).apply {
                setText(label)
                setOnClickListener { KickbackControlsListener(viewModel)(index) }
            })
        }
    }

    override fun PermutationChoiceBinding.updateView(viewState: BaseViewModel.ViewState) {
        val state = viewModel.state
        tvPermutation.text = state.permutationKey?.text()
        tvPermutation.setVisible(state.permutationKey != null)
        tvSpeedOptimization.setText(state.speedOptimization)
        tvHighSpeed.text = listOfNotNull(state.highSpeedRPMTitle, state.highSpeedRPMValue).joinToString(" ")
        sbHighSpeed.seekBarMax = state.highSpeedRPMSeekBarMax
        sbHighSpeed.seekBarProgress = state.highSpeedRPMSeekBarValue
        tvHighSpeedRange.text = getString(R.string.setup_range, state.highSpeedRPMMinLabel.orEmpty(), state.highSpeedRPMMaxLabel.orEmpty())
        tvLowSpeed.text = listOfNotNull(state.lowSpeedRPMTitle, state.lowSpeedRPMValue).joinToString(" ")
        sbLowSpeed.seekBarMax = state.lowSpeedRPMSeekBarMax
        sbLowSpeed.seekBarProgress = state.lowSpeedRPMSeekBarValue
        tvLowSpeedRange.text = getString(R.string.setup_range, state.lowSpeedRPMMinLabel.orEmpty(), state.lowSpeedRPMMaxLabel.orEmpty())
        tvRampUp.setText(state.triggerRampUpTitle)
        sbRampUp.seekBarMax = state.triggerRampUpSeekBarMax
        sbRampUp.seekBarProgress = state.triggerRampUpSeekBarValue
        tvRampUpRange.text = getString(R.string.setup_range, state.triggerRampUpMinLabel.orEmpty(), state.triggerRampUpMaxLabel.orEmpty())
        tvKickback.setText(state.kickbackControlsValue)
        val level = PresetLabelIds.resourceIds.indexOf(state.kickbackControlsValue)
        (0 until rgKickback.childCount).forEach { (rgKickback.getChildAt(it) as RadioButton).isChecked = it == level }
    }

    override fun onViewModelInitialized() {}
}

/** The permutation's values (material, type, size, ...) as a setup screen shows them. */
fun PermutationKey.text(): String =
    listOfNotNull(material, type, size, diam, length, gauge, head, width, vehicle, lugSize, torque, coupling, pipeSize, pipeSchedule).joinToString(" ")
