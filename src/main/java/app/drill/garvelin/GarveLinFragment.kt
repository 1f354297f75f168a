/*
 * Shows the drive settings of one Gen 2 drill mode on the shared drill setup layout, with the
 * kickback parts hidden. addViewListeners turns each released seek bar or sheet choice into a
 * write on the view model's feature states. updateView repaints every control from the view
 * model's own view state, not from the state it is passed.
 */
package app.drill.garvelin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.dialog.TextValue
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfig
import app.mode.ModeAddress2
import app.util4.BindingArgsFragment
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2DrillImpl
import databinding.DrillSetupBinding
import javax.inject.Provider
import onekey.base.ui.view.ExpansionPanel
import ui.screen.ViewModelHost

/**
 * The Gen 2 drill's custom drive of one of its modes (the mode in its arguments): its high and low speeds, its clutch
 * torque range (which an account changes only where its role permits it: RolePermissions.canApproveTransfers), its
 * trigger ramp-up and its work light, each changed on its seek bar (the work light's duration in a sheet) and written
 * to the drill's mode.
 */
class GarveLinFragment(
    factory: Gen2GarveLinViewModel.Gen2GarveLinViewModelCreator,
    tool: Provider<out Gen2DrillImpl>,
) : BindingArgsFragment<DrillSetupBinding, ModeAddress2>(),
    ViewModelHost<DrillSetupBinding, Gen2GarveLinViewModel, BaseViewModel.ViewState> {

    private val mode: ModeAddress2 by arg()

    /**
     * The lambda runs on first access, not at construction, so the drill provider and the mode are
     * read at that point. If the view model store already holds a view model, that instance is
     * returned and the factory is not used.
     */
    override val viewModel: Gen2GarveLinViewModel by viewModels { factory.createFactory(tool.get(), mode) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        DrillSetupBinding.inflate(inflater, parent, attachToRoot).apply {
            // The kickback control and its helper are hidden, and nothing below wires listeners or
            // state to them.
            kickback.root.isVisible = false
            kickbackHelper.isVisible = false
            // updateView reuses this text as the clutch row's title, so this is the only place
            // that title is set.
            clutchTorqueRange.tvSettingTitle.setText(R.string.drill_setup_clutch_torque_range)
            clutchTorqueRangeHelper.setSummaryLabel(getString(R.string.drill_setup_helper_label))
        }

    override fun DrillSetupBinding.addViewListeners() {
        // Each seek bar reports only when released and writes its position straight into the
        // matching feature state.
        highSpeed.sbSetting.setSeekBarProgressStoppedListener { _, position ->
            viewModel.maxSpeedControlComponent.state.getHighSpeedStatus().setSliderValue(position)
        }
        lowSpeed.sbSetting.setSeekBarProgressStoppedListener { _, position ->
            viewModel.maxSpeedControlComponent.state.getLowSpeedStatus().setSliderValue(position)
        }
        clutchTorqueRange.sbSetting.setSeekBarProgressStoppedListener { _, position ->
            viewModel.clutchTorqueRangeControlComponent.feature.clutchTorqueRange.setSliderValue(position)
        }
        // The expansion is stored in the view model's state so that updateView can restore it when
        // it repaints.
        clutchTorqueRangeHelper.onExpansionChangeListener = ExpansionPanel.OnExpansionChangeListener { expanded ->
            viewModel.viewState.clutchTorqueRangeHelperExpanded = expanded
        }
        triggerRampUp.sbSetting.setSeekBarProgressStoppedListener { _, position ->
            viewModel.triggerRampUpControlComponent.onSelectionChanged(position)
        }
        // A new handler is built around the view model on each release and called with the
        // position.
        workLight.setOnSeekBarProgressStoppedListener { _, position -> WorkLightBrightnessHandler(viewModel)(position) }
        workLight.setOnDurationClickedListener {
            // Picking a duration from the array calls setDuration with that choice. The sheet
            // itself is shown as a view effect with a title resource.
            val durations = SingleSelectConfig.FromArray(R.array.work_light_durations, { viewModel.workLightControlComponent.setDuration(it) }, false)
            onNewViewEffect(SingleSelectBottomSheetConfig(TextValue.Resource(R.string.work_light_duration_title), null, durations))
        }
    }

    /**
     * Reads viewModel.viewState directly; the viewState argument is not used.
     */
    override fun DrillSetupBinding.updateView(viewState: BaseViewModel.ViewState) {
        val state = viewModel.viewState
        // Value and label are joined with a space, so a value of 5 with label text "x" reads "5
        // x", and a null value shows no value text. The speed rows pass their end labels as they
        // are; the other rows resolve theirs with getString.
        highSpeed.show(
            getString(state.highSpeedTitle), state.highSpeedValue?.let { "$it ${getString(state.highSpeedValueLabel)}" },
            state.highSpeedMinLabel, state.highSpeedMaxLabel, state.highSpeedSeekBarMax, state.highSpeedSeekBarValue,
        )
        lowSpeed.show(
            getString(state.lowSpeedTitle), state.lowSpeedValue?.let { "$it ${getString(state.lowSpeedValueLabel)}" },
            state.lowSpeedMinLabel, state.lowSpeedMaxLabel, state.lowSpeedSeekBarMax, state.lowSpeedSeekBarValue,
        )
        clutchTorqueRange.show(
            clutchTorqueRange.tvSettingTitle.text, null, getString(state.clutchTorqueRangeMinLabel), getString(state.clutchTorqueRangeMaxLabel),
            state.clutchTorqueRangeSeekBarMax, state.clutchTorqueRangeSeekBarValue,
        )
        clutchTorqueRange.sbSetting.seekBarEnabled = state.clutchTorqueRangeControlEnabled
        clutchTorqueRangeHelper.setExpanded(state.clutchTorqueRangeHelperExpanded)
        triggerRampUp.show(
            getString(state.triggerRampUpTitle), null, getString(state.triggerRampUpMinLabel), getString(state.triggerRampUpMaxLabel),
            state.triggerRampUpSeekBarMax, state.triggerRampUpSeekBarValue,
        )
        workLight.controlsEnabled = state.workLightControlEnabled
        workLight.seekBarMax = state.workLightBrightnessSeekBarMax
        workLight.seekBarProgress = state.workLightBrightnessSeekBarValue
        // The duration is passed as a resource id for the control to show.
        workLight.durationResId = state.workLightDurationValue
    }

    override fun onViewModelInitialized() {}
}
