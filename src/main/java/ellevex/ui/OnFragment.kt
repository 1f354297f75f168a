/*
 * Binds the drill setup layout to a GarveLinViewModel built for the tool and the mode address
 * taken from the fragment's arguments. createBinding hides the layout's clutch, work light and
 * kickback seek bar parts and locks both speed seek bars. addViewListeners hands trigger ramp-up
 * positions, kickback level picks and the helper panel's expansion to the view model. updateView
 * redraws every row from viewModel.stateHolder and does not read the view state it is given.
 */
package ellevex.ui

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
import com.ralvalia.onekey.openlink.connected.refactor.tool.ElleVexDriverTool
import databinding.DrillSetupBinding
import javax.inject.Provider
import modes.ModeAddress2
import onekey.base.ui.view.ExpansionPanel
import ui.screen.ViewModelHost

/**
 * The Gen 3 drill's custom drive of one of its modes (the mode in its arguments): its two speeds, its trigger ramp-up,
 * changed on its seek bar, and its kickback control, whose level is chosen in a sheet; each change is written to the
 * drill's mode.
 */
class OnFragment(
    factory: GarveLinViewModel.StateFactory,
    tool: Provider<out ElleVexDriverTool>,
) : BindingArgsFragment<DrillSetupBinding, ModeAddress2>(),
    ViewModelHost<DrillSetupBinding, GarveLinViewModel, BaseViewModel.ViewState> {

    /**
     * The mode is read from the arguments on first use, so the arguments must be set before the
     * view model is created.
     */
    private val mode: ModeAddress2 by arg()

    /**
     * The factory lambda runs only when this fragment's store has no view model yet, so tool.get()
     * is called at that point rather than when the fragment is constructed.
     */
    override val viewModel: GarveLinViewModel by viewModels { factory.createViewModelFactory(tool.get(), mode) }

    /**
     * These presets run once per inflation, and updateView never turns the hidden views back on.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        DrillSetupBinding.inflate(inflater, parent, attachToRoot).apply {
            clutchTorqueRange.root.isVisible = false
            clutchTorqueRangeHelper.isVisible = false
            workLight.isVisible = false
            // The speeds are shown but can't be dragged; only the trigger ramp-up seek bar has a
            // listener.
            highSpeed.sbSetting.seekBarEnabled = false
            lowSpeed.sbSetting.seekBarEnabled = false
            kickback.tvSettingTitle.setText(R.string.kickback_control_title)
            // The kickback row shows a title and a value instead of a slider, and its level is
            // picked in the sheet.
            kickback.sbSetting.isVisible = false
            kickbackHelper.setSummaryLabel(getString(R.string.drill_setup_helper_label))
        }

    override fun DrillSetupBinding.addViewListeners() {
        triggerRampUp.sbSetting.setSeekBarProgressStoppedListener { _, position ->
            viewModel.triggerRampUpComponent.onSelectionChanged(position)
        }
        kickback.root.setOnClickListener {
            // The choices come from the kickback_levels array resource, and the pick goes to
            // KickbackSpeedListener, which holds the view model.
            val levels = SingleSelectConfig.FromArray(R.array.kickback_levels, KickbackSpeedListener(viewModel), false)
            // The sheet is shown by running it through the host's own effect handling, in the same
            // way as an effect sent by the view model.
            onNewViewEffect(
                SingleSelectBottomSheetConfig(TextValue.Resource(R.string.kickback_control_title), TextValue.Resource(R.string.kickback_control_message), levels),
            )
        }
        // The stored flag is written only when the panel's state differs from it, so repeating the
        // stored value doesn't write it again.
        kickbackHelper.onExpansionChangeListener = ExpansionPanel.OnExpansionChangeListener { expanded ->
            if (expanded != viewModel.stateHolder.kickbackHelperExpanded) viewModel.stateHolder.kickbackHelperExpanded = expanded
        }
    }

    override fun DrillSetupBinding.updateView(viewState: BaseViewModel.ViewState) {
        val state = viewModel.stateHolder
        // The value text joins the number and its unit label with a space: a value of 2000 with a
        // label of "RPM" gives "2000 RPM". A null value passes null.
        highSpeed.show(
            state.highSpeedRPMTitle, state.highSpeedRPMValue?.let { "$it ${getString(state.highSpeedRPMValueLabel)}" },
            state.highSpeedRPMMinLabel, state.highSpeedRPMMaxLabel, state.highSpeedRPMSeekBarMax, state.highSpeedRPMSeekBarValue,
        )
        lowSpeed.show(
            state.lowSpeedRPMTitle, state.lowSpeedRPMValue?.let { "$it ${getString(state.lowSpeedRPMValueLabel)}" },
            state.lowSpeedRPMMinLabel, state.lowSpeedRPMMaxLabel, state.lowSpeedRPMSeekBarMax, state.lowSpeedRPMSeekBarValue,
        )
        // Unlike the speed rows, the trigger ramp-up's title and labels are resource ids resolved
        // here, and the row gets no value text.
        triggerRampUp.show(
            getString(state.triggerRampUpTitle), null, getString(state.triggerRampUpMinLabel), getString(state.triggerRampUpMaxLabel),
            state.triggerRampUpSeekBarMax, state.triggerRampUpSeekBarValue,
        )
        kickback.tvSettingValue.setText(state.kickbackLevel)
        // The panel is set from the view model's flag, so its expanded state outlives the view.
        kickbackHelper.setExpanded(state.kickbackHelperExpanded)
    }

    /**
     * Nothing runs here; the rows are drawn by updateView.
     */
    override fun onViewModelInitialized() {}
}
