/*
 * Backs the self-tapping screw setup screen for a Gen3 impact driver tool. onSetupBound casts the
 * inherited setup to two feature states and wraps each, with the shared viewState, in a component.
 * applyFallbackSettings then refreshes the trigger ramp-up component, copies the starting-speed
 * title, seek bar max and value from the feature presenter into view state, and records the
 * setup's permutation key. Every view state property is an ObservableViewState delegate.
 */
package app.events2

import androidx.lifecycle.ViewModelProvider

import app.address.ModeAddress2
import app.coroutine.CoroutineScope2
import app.feature.SelfTappingScrewFeatureState
import app.feature.TriggerRampUpFeatureState
import app.state.PermutationState
import app.viewmodel.BaseViewModel.ObservableViewState
import app.viewmodel.ViewModelFactoryBase
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3ImpactDriverTool
import ids.ModeType
import onekey.tools.moded.values.permutation.PermutationKey
import profileedit.SelectionController
import profileedit.ViewStateBinding
import nordabex.BaseSetupControlViewModel
import nordabex.ModeSetupFactory

class SelfTappingScrewSetupViewModel(
    coroutineScope: CoroutineScope2,
    resourceProvider: ResourceProvider,
    private val navigation: ModeSetupFactory,
    tool: Gen3ImpactDriverTool,
    modeAddress: ModeAddress2,
) : BaseSetupControlViewModel(tool, modeAddress, resourceProvider, coroutineScope) {

    override val viewState = SelfTappingScrewStateImpl()
    /**
     * Identifies this view model's setup as the Gen3 impact self-tapping screw kind.
     */
    override val setupType: ModeType = ModeType.GEN_3_IMPACT_SELF_TAPPING_SCREW_SETUP

    /**
     * Both components are assigned only in onSetupBound, so applyFallbackSettings must run after
     * it or these throw UninitializedPropertyAccessException. The screen's seek bars reach them too.
     */
    lateinit var triggerRampUpComponent: SelectionController
    lateinit var selfTappingScrewFeatureComponent: ViewStateBinding

    /**
     * Exposes the injected navigation factory as the host view model.
     */
    override val hostViewModel: ModeSetupFactory
        get() = navigation

    override fun onSetupBound() {
        // The same setup object is cast to TriggerRampUpFeatureState here,
        // SelfTappingScrewFeatureState below and PermutationState in applyFallbackSettings, so it
        // must implement all three or a ClassCastException is thrown.
        triggerRampUpComponent = SelectionController(setup as TriggerRampUpFeatureState, viewState)
        selfTappingScrewFeatureComponent =
            ViewStateBinding(setup as SelfTappingScrewFeatureState, viewState)
    }

    /**
     * Does nothing; all view state is filled in onSetupBound and applyFallbackSettings.
     */
    override fun onSettingsBound() {}

    override fun applyFallbackSettings() {
        triggerRampUpComponent.onRefresh()
        // All three starting-speed fields come from the same presenter's startingSpeed, replacing
        // the zero and null defaults.
        selfTappingScrewFeatureComponent.viewState.apply {
            startingSpeedTitle = selfTappingScrewFeatureComponent.presenter.startingSpeed.title
            startingSpeedSeekBarMax = selfTappingScrewFeatureComponent.presenter.startingSpeed.seekBarMax
            startingSpeedSeekBarValue = selfTappingScrewFeatureComponent.presenter.startingSpeed.seekBarValue
        }
        // If the setup has no permutation, the key becomes null and clears any earlier key.
        viewState.permutationKey = (setup as PermutationState).permutation?.key
    }

    /**
     * Seek bars start at max 0 and value 0 and the starting-speed title at null until
     * applyFallbackSettings fills them in. Labels and the ramp-up title hold string resource ids.
     */
    inner class SelfTappingScrewStateImpl : SelfTappingScrewState {

        override var startingSpeedTitle by ObservableViewState<String?>(null)
        override var startingSpeedMinLabel by ObservableViewState(R.string.min)
        override var startingSpeedMaxLabel by ObservableViewState(R.string.max)
        override var startingSpeedSeekBarMax by ObservableViewState(0)
        override var startingSpeedSeekBarValue by ObservableViewState(0)

        /**
         * These ramp-up fields are not declared in SelfTappingScrewState, so they are the members
         * it inherits from SelectionView. The min label reads fast and the max reads slow.
         */
        override var triggerRampUpTitle by ObservableViewState(R.string.speed)
        override var triggerRampUpMinLabel by ObservableViewState(R.string.fast)
        override var triggerRampUpMaxLabel by ObservableViewState(R.string.slow)
        override var triggerRampUpSeekBarMax by ObservableViewState(0)
        override var triggerRampUpSeekBarValue by ObservableViewState(0)

        override var permutationKey: PermutationKey? by ObservableViewState(null)
    }

    /**
     * Implemented by SelfTappingScrewFactoryImpl. A separate view model factory is asked for per
     * tool and mode address.
     */
    interface SelfTappingScrewFactory : ViewModelFactoryBase<SelfTappingScrewSetupViewModel> {
        fun createViewModelFactory(
            tool: Gen3ImpactDriverTool,
            modeAddress: ModeAddress2
        ): ViewModelProvider.Factory
    }
}
