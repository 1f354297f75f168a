/*
 * Shows and edits one mode's self-tapping screw setup on a connected Gen 3 impact driver. The view
 * model is built lazily from two inputs: the activity's tool and the mode read from the arguments.
 * Each seek bar release sends its position to the view model. updateView then redraws every label,
 * maximum and position from the view model's state.
 */
package app.events2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util4.BindingArgsFragment
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3ImpactDriverTool
import databinding.SelfTappingScrewBinding
import mode.ModeAddress2
import observers.setVisible
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import ui.drilltwist.text
import ui.screen.ViewModelHost

/**
 * The self-tapping screw setup of one mode (its arguments, under its [BUNDLE_KEY]) of the Gen 3 impact driver that its
 * activity (a [ConnectedActivity]) is connected to: the mode's permutation, its starting speed and its trigger
 * ramp-up, each changed on its seek bar and written to the tool's mode.
 */
class EventsFragment(
    private val factory: SelfTappingScrewSetupViewModel.SelfTappingScrewFactory,
) : BindingArgsFragment<SelfTappingScrewBinding, ModeAddress2>(),
    ViewModelHost<SelfTappingScrewBinding, SelfTappingScrewSetupViewModel, BaseViewModel.ViewState> {

    /**
     * The mode comes from the fragment's arguments, so a launcher must put it there before the
     * fragment is first used.
     */
    private val mode: ModeAddress2 by arg()

    /**
     * viewModels builds this only on first access, so the fragment must be attached to its
     * activity by then.
     */
    override val viewModel: SelfTappingScrewSetupViewModel by viewModels {
        // The activity must be a ConnectedActivity whose tool is a Gen3ImpactDriverTool; otherwise
        // either cast throws ClassCastException.
        factory.createViewModelFactory((requireActivity() as ConnectedActivity).viewModel.tool() as Gen3ImpactDriverTool, mode)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        SelfTappingScrewBinding.inflate(inflater, parent, attachToRoot)

    override fun SelfTappingScrewBinding.addViewListeners() {
        // The starting speed goes through the feature component's presenter, while the ramp-up
        // goes straight to its own component.
        sbStartingSpeed.setSeekBarProgressStoppedListener { _, position ->
            viewModel.selfTappingScrewFeatureComponent.presenter.startingSpeed.setSliderValue(position)
        }
        sbRampUp.setSeekBarProgressStoppedListener { _, position -> viewModel.triggerRampUpComponent.onSelectionChanged(position) }
    }

    /**
     * The view model's viewState property supplies all values here; the passed viewState is not
     * read.
     */
    override fun SelfTappingScrewBinding.updateView(viewState: BaseViewModel.ViewState) {
        val state = viewModel.viewState
        tvPermutation.text = state.permutationKey?.text()
        // With no permutation key, the label gets null text and is hidden.
        tvPermutation.setVisible(state.permutationKey != null)
        tvStartingSpeed.text = state.startingSpeedTitle
        sbStartingSpeed.seekBarMax = state.startingSpeedSeekBarMax
        sbStartingSpeed.seekBarProgress = state.startingSpeedSeekBarValue
        // The min and max labels are string resource ids, resolved first and then placed into the
        // setup_range pattern.
        tvStartingSpeedRange.text = getString(R.string.setup_range, getString(state.startingSpeedMinLabel), getString(state.startingSpeedMaxLabel))
        tvRampUp.setText(state.triggerRampUpTitle)
        sbRampUp.seekBarMax = state.triggerRampUpSeekBarMax
        sbRampUp.seekBarProgress = state.triggerRampUpSeekBarValue
        tvRampUpRange.text = getString(R.string.setup_range, getString(state.triggerRampUpMinLabel), getString(state.triggerRampUpMaxLabel))
    }

    /**
     * Nothing is needed on initialization, since updateView draws everything from state.
     */
    override fun onViewModelInitialized() {}
}
