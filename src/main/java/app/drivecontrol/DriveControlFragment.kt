/*
 * Shows the drive settings of one mode of the high-torque one-inch tool in four rows, with
 * switches on bolt removal and custom torque. updateView repaints every row from the view model's
 * stateHolder and ignores the state it is passed. Each listener first writes a released position
 * or a switch state into a setting, then calls the matching update on the view model. Which
 * setting the max speed bar drives depends on whether custom torque is on.
 */
package app.drivecontrol

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util4.BindingArgsFragment
import app.viewmodel.BaseViewModel
import databinding.DriveControlBinding
import databinding.SetupSettingBinding
import garvelin.HighTorqueOneInchGarveLinControl
import mode.ModeAddress2
import observers.setVisible
import onekey.shared.ui.SeekBarComponent
import ui.screen.ViewModelHost

/**
 * The high-torque one-inch tool's custom drive control of one mode (its arguments' [ModeAddress2]): its max speed, its
 * bolt removal and custom torque (each switched on or off, with its seek bar) and its trigger ramp-up. Each change
 * goes to the mode's setup ([HighTorqueOneInchGarveLinControl]), which the view model writes to the tool.
 */
class DriveControlFragment(
    factory: DriveControlViewModel.ViewModelFactory,
) : BindingArgsFragment<DriveControlBinding, ModeAddress2>(),
    ViewModelHost<DriveControlBinding, DriveControlViewModel, BaseViewModel.ViewState> {

    private val mode: ModeAddress2 by arg()

    /**
     * The factory lambda runs on first access, and the mode is read from the arguments at that
     * point.
     */
    override val viewModel: DriveControlViewModel by viewModels { factory.createViewModelFactory(mode) }

    /**
     * This is a cast, not a check: a setup of any other type throws ClassCastException when a
     * listener reads it.
     */
    private val setup get() = viewModel.setup as HighTorqueOneInchGarveLinControl

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        DriveControlBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {}

    /**
     * Puts the label before the value: label text "Speed" with value "40" gives "Speed: 40", and a
     * null value gives null.
     */
    private fun valueText(label: Int, value: String?) = value?.let { "${getString(label)}: $it" }

    /**
     * The viewState argument is not used.
     */
    override fun DriveControlBinding.updateView(viewState: BaseViewModel.ViewState) {
        val state: DriveControlState = viewModel.stateHolder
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
        customTorque.show(
            getString(state.customTorqueTitle), valueText(state.customTorqueValueLabel, state.customTorqueValue),
            state.customTorqueMinLabel, state.customTorqueMaxLabel, state.customTorqueSeekBarMax, state.customTorqueSeekBarValue,
        )
        customTorque.swSetting.isChecked = state.customTorqueToggleState
        customTorque.sbSetting.seekBarEnabled = state.customTorqueEnabled
        triggerRampUp.show(
            getString(state.triggerRampUpTitle), null,
            state.triggerRampUpMinLabel, state.triggerRampUpMaxLabel, state.triggerRampUpSeekBarMax, state.triggerRampUpSeekBarValue,
        )
    }

    /** Runs [change] with the seek bar's position when the user lets go of it. */
    private fun SetupSettingBinding.onPosition(change: (Int) -> Unit) =
        sbSetting.setSeekBarProgressStoppedListener { _: SeekBarComponent, position: Int -> change(position) }

    override fun DriveControlBinding.addViewListeners() {
        // The switches are made visible here, on each call that adds the listeners.
        boltRemoval.swSetting.setVisible(true)
        customTorque.swSetting.setVisible(true)
        maxSpeed.onPosition { position ->
            // With custom torque on, the max speed is the adaptive output control's.
            val speed = if (setup.garveLinControlFeature.enabled) {
                // Uses the feature's existing settings, or the setting that createSetting returns
                // when there are none.
                setup.adaptiveOutputControlFeature.run { settings ?: createSetting() }
            } else {
                viewModel.tertiarySettings.component
            }
            speed.setSliderValue(position)
            // The slider is written before the view model update runs, and every listener here
            // keeps that order.
            viewModel.updateMaxSpeedValue()
        }
        boltRemoval.swSetting.setOnClickListener {
            // The switch's checked state at the moment of the click decides whether bolt removal
            // is enabled.
            viewModel.primarySettings.setEnabled(boltRemoval.swSetting.isChecked)
            viewModel.updateBoltRemoval()
        }
        boltRemoval.onPosition { position ->
            viewModel.primarySettings.component.setSliderValue(position)
            viewModel.updateBoltRemoval()
        }
        customTorque.swSetting.setOnClickListener {
            viewModel.secondarySettings.setEnabled(customTorque.swSetting.isChecked)
            viewModel.updateCustomTorque()
            // Custom torque decides which setting the max speed bar drives, so toggling it also
            // updates the max speed.
            viewModel.updateMaxSpeed()
        }
        customTorque.onPosition { position ->
            viewModel.secondarySettings.component.setSliderValue(position)
            viewModel.updateCustomTorque()
        }
        triggerRampUp.onPosition { position ->
            setup.triggerRampUpFeature.component.setSliderValue(position)
            viewModel.updateTriggerRampUp()
        }
    }
}
