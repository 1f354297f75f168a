/*
 * Shows and edits the hole saw setup of one mode, whose address comes from the fragment's
 * arguments. Each state update copies the view model's fields onto the binding's labels and its
 * three seek bar rows. When a seek bar stops, its position goes into the setup's component first,
 * and then the matching bind call on the view model runs. Tapping the speed optimization row sends
 * a single-select sheet, whose choice reaches the view model through its listener.
 */
package quatador

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfigs
import app.quatador.QuataDorViewModel
import app.quatador.SpeedOptimizationChangeListener
import app.quatador.triggerRampUpFeature
import app.util4.BindingArgsFragment
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import databinding.HoleSawBinding
import dialogtext.DialogMessage
import dialogtext.DialogTitle
import mode.ModeAddress2
import observers.setVisible
import onekey.shared.ui.SeekBarComponent
import setup.Gen3DrillHoleSawSetup
import ui.drilltwist.text
import ui.screen.ViewModelHost

/**
 * The Gen 3 drill's hole saw setup of one mode (its arguments' [ModeAddress2]), in place of the screen that opened it:
 * its permutation and speed mode, its high and low speeds and trigger ramp-up, each set on its seek bar, and its speed
 * optimization, chosen in a sheet. Each change goes to the mode's setup ([Gen3DrillHoleSawSetup]), which the view
 * model writes to the tool.
 */
class QuataDorFragment(
    factory: QuataDorViewModel.QuataDorViewModelFactoryContract,
) : BindingArgsFragment<HoleSawBinding, ModeAddress2>(),
    ViewModelHost<HoleSawBinding, QuataDorViewModel, BaseViewModel.ViewState> {

    /**
     * Read from the fragment's arguments, so they must be set before the view model is first used.
     */
    private val mode: ModeAddress2 by arg()

    /**
     * Created lazily on first access through the injected factory for this mode, and kept by the
     * fragment's view model store across configuration changes.
     */
    override val viewModel: QuataDorViewModel by viewModels { factory.createViewModelFactory(mode) }

    /**
     * Read anew on each call; the cast throws unless the view model's setup is a
     * Gen3DrillHoleSawSetup.
     */
    private val bitSpeeds get() = (viewModel.setup as Gen3DrillHoleSawSetup).bitSpeeds

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        HoleSawBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {}

    /**
     * Joins the label's text and the value, so a label reading "High speed" and the value "1200"
     * give "High speed: 1200"; a null value yields null rather than a bare label.
     */
    private fun valueText(label: Int, value: String?) = value?.let { "${getString(label)}: $it" }

    override fun HoleSawBinding.updateView(viewState: BaseViewModel.ViewState) {
        // The fields come from the view model's own state, not from the viewState argument.
        val state = viewModel.viewState
        tvPermutation.text = state.permutationKey?.text()
        // The permutation row is hidden while the state has no permutation key.
        tvPermutation.setVisible(state.permutationKey != null)
        tvSpeedMode.setText(state.speedOptimization)
        highSpeed.show(
            state.highSpeedRPMTitle, valueText(state.highSpeedRPMValueLabel, state.highSpeedRPMValue),
            state.highSpeedRPMMinLabel, state.highSpeedRPMMaxLabel, state.highSpeedRPMSeekBarMax, state.highSpeedRPMSeekBarValue,
        )
        lowSpeed.show(
            state.lowSpeedRPMTitle, valueText(state.lowSpeedRPMValueLabel, state.lowSpeedRPMValue),
            state.lowSpeedRPMMinLabel, state.lowSpeedRPMMaxLabel, state.lowSpeedRPMSeekBarMax, state.lowSpeedRPMSeekBarValue,
        )
        tvSpeedOptimization.setText(state.kickbackControlsValue)
        // The trigger ramp-up title is a resource id resolved here, and this row shows no value
        // text.
        triggerRampUp.show(
            getString(state.triggerRampUpTitle), null,
            state.triggerRampUpMinLabel, state.triggerRampUpMaxLabel, state.triggerRampUpSeekBarMax, state.triggerRampUpSeekBarValue,
        )
    }

    override fun HoleSawBinding.addViewListeners() {
        // Fires only when the drag stops, so the high speed changes once per gesture; the slider
        // value is set before bindHighSpeedRpm is called.
        highSpeed.sbSetting.setSeekBarProgressStoppedListener { _: SeekBarComponent, position: Int ->
            bitSpeeds.high.setSliderValue(position)
            viewModel.bindHighSpeedRpm()
        }
        lowSpeed.sbSetting.setSeekBarProgressStoppedListener { _: SeekBarComponent, position: Int ->
            bitSpeeds.low.setSliderValue(position)
            viewModel.bindLowSpeedRpm()
        }
        // Opens a sheet over the speed optimizations array; the chosen entry goes to the view
        // model through SpeedOptimizationChangeListener.
        tvSpeedOptimization.setOnClickListener {
            viewModel.sendViewEffect(
                SingleSelectBottomSheetConfig(
                    DialogTitle.Resource(R.string.kickback_control_title),
                    DialogMessage.Resource(R.string.kickback_control_message),
                    SingleSelectConfigs.arrayResSelection(R.array.speed_optimizations, SpeedOptimizationChangeListener(viewModel)),
                ),
            )
        }
        // Sets the trigger ramp-up component's slider through the setup before the view model
        // binds it.
        triggerRampUp.sbSetting.setSeekBarProgressStoppedListener { _: SeekBarComponent, position: Int ->
            viewModel.setup.triggerRampUpFeature.component.setSliderValue(position)
            viewModel.bindTriggerRampUp()
        }
    }
}
