/*
 * Binds one drill mode's custom control screen to its view model. The view model is created lazily
 * by the factory, from a tool taken from the provider and the mode taken from the arguments. Input
 * goes one way: each seek bar and each duration pick is handed to a view-model component, while
 * updateView copies the view model's current state into every row. The layout is adjusted once, at
 * inflation, before any state arrives.
 */
package customsetup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.dialog.TextValue
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfig
import app.util4.BindingArgsFragment
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2DrillImpl
import databinding.DrillSetupBinding
import drill.customsetup.CustomDrillControlSetupViewModel
import drill.customsetup.WorkLightBrightnessListener
import javax.inject.Provider
import modes.ModeAddress2
import ui.screen.ViewModelHost

/**
 * The Gen 2 drill's custom drill control of one of its modes (the mode in its arguments): its high and low speeds, its
 * kickback control (on or off as the mode holds it, its setting changed only where the account's role permits it:
 * RolePermissions.canApproveTransfers), its trigger ramp-up and its work light, each changed on its seek bar (the work
 * light's duration in a sheet) and written to the drill's mode.
 */
class CustomSetupFragment(
    factory: CustomDrillControlSetupViewModel.ControlSetupViewModelFactoryProvider,
    tool: Provider<out Gen2DrillImpl>,
) : BindingArgsFragment<DrillSetupBinding, ModeAddress2>(),
    ViewModelHost<DrillSetupBinding, CustomDrillControlSetupViewModel, BaseViewModel.ViewState> {

    /**
     * Read from the arguments only on first access, which is when the view model's factory lambda
     * first needs it.
     */
    private val mode: ModeAddress2 by arg()

    /**
     * The factory lambda runs on first access and calls tool.get() at that moment, not when the
     * fragment is constructed.
     */
    override val viewModel: CustomDrillControlSetupViewModel by viewModels { factory.createFactory(tool.get(), mode) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        DrillSetupBinding.inflate(inflater, parent, attachToRoot).apply {
            // The layout's clutch torque range and its helper are hidden, because this screen
            // fills no clutch torque values.
            clutchTorqueRange.root.isVisible = false
            clutchTorqueRangeHelper.isVisible = false
            // The kickback switch is shown but cannot be tapped, so it only displays
            // customTorqueToggleState, which updateView sets.
            kickback.swSetting.isVisible = true
            kickback.swSetting.isEnabled = false
            kickbackHelper.isVisible = false
        }

    /**
     * Each listener passes the seek bar's reported position straight to the matching view-model
     * component, without scaling it.
     */
    override fun DrillSetupBinding.addViewListeners() {
        highSpeed.sbSetting.setSeekBarProgressStoppedListener { _, position ->
            viewModel.maxSpeedControlComponent.state.getHighSpeedStatus().setSliderValue(position)
        }
        lowSpeed.sbSetting.setSeekBarProgressStoppedListener { _, position ->
            viewModel.maxSpeedControlComponent.state.getLowSpeedStatus().setSliderValue(position)
        }
        // updateView allows this seek bar to move only while customTorqueEnabled is true.
        kickback.sbSetting.setSeekBarProgressStoppedListener { _, position ->
            viewModel.kickBackControlComponent.state.getKickBackStatus().setSliderValue(position)
        }
        // Trigger ramp-up takes its position through onSelectionChanged, not through a status's
        // setSliderValue.
        triggerRampUp.sbSetting.setSeekBarProgressStoppedListener { _, position ->
            viewModel.triggerRampUpControlComponent.onSelectionChanged(position)
        }
        // A new listener object is made for each event and invoked with the position.
        workLight.setOnSeekBarProgressStoppedListener { _, position -> WorkLightBrightnessListener(viewModel)(position) }
        workLight.setOnDurationClickedListener {
            // The chosen entry of the work light durations array is passed to setDuration.
            val durations = SingleSelectConfig.FromArray(R.array.work_light_durations, { viewModel.workLightControlComponent.setDuration(it) }, false)
            // The sheet is sent as a view effect with the duration title and no second text.
            onNewViewEffect(SingleSelectBottomSheetConfig(TextValue.Resource(R.string.work_light_duration_title), null, durations))
        }
    }

    override fun DrillSetupBinding.updateView(viewState: BaseViewModel.ViewState) {
        val state = viewModel.viewState
        // The value text is the value, a space and its resolved label, so a value of 12 with a
        // label reading "x" shows "12 x". A null value shows no text.
        highSpeed.show(
            getString(state.highSpeedTitle), state.highSpeedValue?.let { "$it ${getString(state.highSpeedValueLabel)}" },
            state.highSpeedMinLabel, state.highSpeedMaxLabel, state.highSpeedSeekBarMax, state.highSpeedSeekBarValue,
        )
        lowSpeed.show(
            getString(state.lowSpeedTitle), state.lowSpeedValue?.let { "$it ${getString(state.lowSpeedValueLabel)}" },
            state.lowSpeedMinLabel, state.lowSpeedMaxLabel, state.lowSpeedSeekBarMax, state.lowSpeedSeekBarValue,
        )
        kickback.swSetting.isChecked = state.customTorqueToggleState
        // The kickback row is filled from the custom torque fields of the state.
        kickback.show(
            getString(state.customTorqueTitle), state.customTorqueValue?.let { "$it ${getString(state.customTorqueValueLabel)}" },
            state.customTorqueMinLabel, state.customTorqueMaxLabel, state.customTorqueSeekBarMax, state.customTorqueSeekBarValue,
        )
        kickback.sbSetting.seekBarEnabled = state.customTorqueEnabled
        // Trigger ramp-up shows no value text. Its min and max labels are resources resolved here,
        // whereas the speed rows' labels are passed as given.
        triggerRampUp.show(
            getString(state.triggerRampUpTitle), null, getString(state.triggerRampUpMinLabel), getString(state.triggerRampUpMaxLabel),
            state.triggerRampUpSeekBarMax, state.triggerRampUpSeekBarValue,
        )
        workLight.controlsEnabled = state.workLightControlEnabled
        workLight.seekBarMax = state.workLightBrightnessSeekBarMax
        workLight.seekBarProgress = state.workLightBrightnessSeekBarValue
        // The duration is shown through a string resource id held in the state.
        workLight.durationResId = state.workLightDurationValue
    }

    override fun onViewModelInitialized() {}
}
