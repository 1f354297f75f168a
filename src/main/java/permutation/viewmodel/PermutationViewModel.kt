/*
 * Turns one mode setup's permutation, depth, trigger ramp-up and work-light settings into
 * observable view state, and lets the user switch permutation. onSettingsBound copies the bound
 * setup's values into ViewState. selectPermutation finds a new key within the setup's current
 * permutation item, stores its id on the setup, then re-runs onSettingsBound so the view state
 * follows.
 */
package permutation.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.coroutines.CoroutineScope2
import app.viewmodel.BaseViewModel
import app.viewmodel.BaseViewModel.ObservableViewState
import app.viewmodel.ViewModelFactoryBase
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import ids.ModeType
import onekey.tools.moded.address.ModeAddress2
import onekey.tools.moded.values.permutation.PermutationKey
import permutation.lookup.findPermutationByKey
import nordabex.BaseModedSetupViewModel
import nordabex.SetupHost

class PermutationViewModel(
    provider: ResourceProvider,
    coroutineScope: CoroutineScope2,
    modeAddress: ModeAddress2,
    val navigation: SetupHost
) : BaseModedSetupViewModel(modeAddress, coroutineScope, provider) {

    override val setupType: ModeType
        get() = ModeType.GEN_2_HIGH_TORQUE_SCREW_IN_CONCRETE_ANCHOR_SETUP

    override val viewState = ViewState()
    override val hostViewModel: SetupHost get() = navigation


    /**
     * Refreshes the view state from the current setup, so it has to run once a setup is bound and
     * again after the setup changes.
     */
    override fun onSettingsBound() {
        viewState.permutationKey = setup?.permutation?.key
        viewState.depthSeekBarMax = setup.depthSettings().seekBar().max
        viewState.depthSeekBarValue = setup.depthSettings().seekBar().value
        viewState.triggerRampUpMinLabel = setup.triggerRampUp().settings().minLabel
        viewState.triggerRampUpMaxLabel = setup.triggerRampUp().settings().maxLabel
        viewState.triggerRampUpSeekBarMax = setup.triggerRampUp().settings().seekBarMax()
        viewState.triggerRampUpSeekBarValue = setup.triggerRampUp().settings().seekBarValue()
        viewState.workLightBrightnessSeekBarMax = setup.workLightSettings().brightnessSeekBar().max
        viewState.workLightBrightnessSeekBarValue =
            setup.workLightSettings().brightnessSeekBar().value
        // The duration index picks one of the four labels in
        // WorkLightResourceIds.durationLabelIds; for example, 2 gives duration30s. A null index
        // leaves the previous label in place, which starts as non_work_light_exists.
        val index = setup.workLightSettings().workLightDuration().selectedIndex()
        if (index != null) {
            viewState.workLightDurationValue = WorkLightResourceIds.durationLabelIds[index]
        }
    }

    /**
     * Does nothing if the key matches the current one, if there is no current permutation item, or
     * if no permutation in it matches the key. Otherwise it stores the match's id and refreshes
     * the view state.
     */
    fun selectPermutation(newKey: PermutationKey) {
        if (setup?.permutation?.key != newKey) {
            val permutationItem = setup.currentPermutationItem()
            if (permutationItem != null) {
                val permutation = findPermutationByKey(permutationItem,newKey)
                if (permutation != null) {
                    setup.setPermutationId(permutation.id)
                    onSettingsBound()
                }
            }

        }
    }

    /**
     * Each property is an observable delegate, so assignments made in onSettingsBound reach
     * observers. Until settings are bound, seek-bar fields hold 0 and the ramp-up labels hold
     * null.
     */
    inner class ViewState : BaseViewModel.ViewState {
        var permutationKey by ObservableViewState<PermutationKey?>(null)
        var depthSeekBarValue by ObservableViewState(0)
        var depthSeekBarMax by ObservableViewState(0)
        var triggerRampUpTitle by ObservableViewState(R.string.trigger_ramp_title)
        var triggerRampUpMinLabel by ObservableViewState<String?>(null)
        var triggerRampUpMaxLabel by ObservableViewState<String?>(null)
        var triggerRampUpSeekBarMax by ObservableViewState(0)
        var triggerRampUpSeekBarValue by ObservableViewState(0)
        var workLightDurationValue by ObservableViewState(R.string.non_work_light_exists)
        var workLightBrightnessSeekBarMax by ObservableViewState(0)
        var workLightBrightnessSeekBarValue by ObservableViewState(0)
    }


    interface ViewModelFactory : ViewModelFactoryBase<PermutationViewModel> {
        fun createForAddress(modeAddress: ModeAddress2): ViewModelProvider.Factory
    }
}
