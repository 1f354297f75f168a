package app.drivecontrol.setup2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util4.BindingArgsFragment
import app.viewmodel.BaseViewModel
import databinding.DriveControlBinding
import databinding.SetupSettingBinding
import garvelin.SevenSixteenthGarveLinControl
import mode.ModeAddress2
import observers.setVisible
import onekey.shared.ui.SeekBarComponent
import ui.screen.ViewModelHost

/**
 * The seven-sixteenths high-torque tool's custom drive control of one mode (its arguments' [ModeAddress2]): its max
 * speed, its bolt removal (switched on or off, with its seek bar) and its trigger ramp-up. Each change goes to the
 * mode's setup ([SevenSixteenthGarveLinControl]), which the view model writes to the tool.
 */
class DriveControlSetupFragment(
    factory: DriveControlSetupViewModel.ViewModelAssistedFactory,
) : BindingArgsFragment<DriveControlBinding, ModeAddress2>(),
    ViewModelHost<DriveControlBinding, DriveControlSetupViewModel, BaseViewModel.ViewState> {

    private val mode: ModeAddress2 by arg()

    override val viewModel: DriveControlSetupViewModel by viewModels { factory.createViewModelFactory(mode) }

    private val setup get() = viewModel.setup as SevenSixteenthGarveLinControl

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        DriveControlBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {}

    private fun valueText(label: Int, value: String?) = value?.let { "${getString(label)}: $it" }

    override fun DriveControlBinding.updateView(viewState: BaseViewModel.ViewState) {
        val state = viewModel.viewState
        maxSpeed.show(
            getString(state.maxSpeedTitle), valueText(state.maxSpeedValueLabel, state.maxSpeedValue),
            state.maxSpeedMinLabel, state.maxSpeedMaxLabel, state.maxSpeedSeekBarMax, state.maxSpeedSeekBarValue,
        )
        boltRemoval.show(
            getString(state.boltRemovalTitle), valueText(state.boltRemovalValueLabel, state.boltRemovalValue),
            state.boltRemovalMinLabel, state.boltRemovalMaxLabel, state.boltRemovalSeekBarMax, state.boltRemovalSeekBarValue,
        )
        boltRemoval.swSetting.isChecked = state.boltRemovalSwitchToggleState
        boltRemoval.sbSetting.seekBarEnabled = state.boltRemovalEnabled
        triggerRampUp.show(
            getString(state.triggerRampUpTitle), null, getString(state.triggerRampUpMinLabel),
            getString(state.triggerRampUpMaxLabel), state.triggerRampUpSeekBarMax, state.triggerRampUpSeekBarValue,
        )
    }

    /** Runs [change] with the seek bar's position when the user lets go of it. */
    private fun SetupSettingBinding.onPosition(change: (Int) -> Unit) =
        sbSetting.setSeekBarProgressStoppedListener { _: SeekBarComponent, position: Int -> change(position) }

    override fun DriveControlBinding.addViewListeners() {
        customTorque.root.setVisible(false)
        boltRemoval.swSetting.setVisible(true)
        maxSpeed.onPosition { position ->
            // With bolt removal on, the max speed is its fastening speed.
            val speed = if (setup.boltRemovalFeature.enabled) viewModel.primaryConfig.fasteningSpeed else viewModel.secondaryConfig.maxSpeed
            speed.setSliderValue(position)
            viewModel.bindMaxSpeed()
        }
        boltRemoval.swSetting.setOnClickListener {
            viewModel.primaryConfig.setEnabled(boltRemoval.swSetting.isChecked)
            viewModel.bindBoltRemoval()
        }
        boltRemoval.onPosition { position ->
            viewModel.primaryConfig.nonImpactingSpeedReverse.setSliderValue(position)
            viewModel.bindBoltRemoval()
        }
        triggerRampUp.onPosition { position ->
            setup.triggerRampUpFeature.rampUpSetting().setSliderValue(position)
            viewModel.bindTriggerRampUp()
        }
    }
}
