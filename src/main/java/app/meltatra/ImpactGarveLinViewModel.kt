/*
 * Copies an ImpactSetup's settings into view-state fields for three sliders. When settings are
 * bound, labels are copied first, and then the three update methods fill in values and seek bar
 * positions. Each update method can be called again on its own to refresh just its slider. Every
 * read casts setup to ImpactSetup, so a setup of any other type throws ClassCastException.
 */
package app.meltatra

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import app.viewmodel.BaseViewModel.ObservableViewState
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import ids.ModeType
import impact.ImpactSetup
import kotlinx.coroutines.CoroutineScope
import modes.ModeAddress
import nordabex.BaseModedSetupViewModel
import nordabex.SetupHost
import viewmodelfactory.ViewModelFactoryBase

class ImpactGarveLinViewModel(
	resourceProvider: ResourceProvider,
	coroutineScope: CoroutineScope,
	modeAddress: ModeAddress,
	override val hostViewModel: SetupHost,
) : BaseModedSetupViewModel(modeAddress, coroutineScope, resourceProvider) {

	/**
	 * Implemented by ImpactGarveLinFactory; each returned factory builds view models for one mode
	 * address.
	 */
	interface AssistedFactory : ViewModelFactoryBase<ImpactGarveLinViewModel> {
		fun createFactory(modeAddress: ModeAddress): ViewModelProvider.Factory
	}

	override val viewState = ViewState()
	override val setupType get() = ModeType.GEN_3_IMPACT_CUSTOM_DRIVE_CONTROL_SETUP

	/**
	 * These getters read setup again on every access instead of caching it.
	 */
	val primarySettings get() = (setup as ImpactSetup).primarySettings
	val secondarySettings get() = (setup as ImpactSetup).secondarySettings

	/**
	 * Max speed title and min/max labels always come from secondarySettings, even while
	 * updateMaxSpeed takes its values from the max speed feature.
	 */
	override fun onSettingsBound() {
		viewState.apply {
			maxSpeedTitle = secondarySettings.settings.title
			maxSpeedMinLabel = secondarySettings.settings.minLabel
			maxSpeedMaxLabel = secondarySettings.settings.maxLabel
		}
		updateMaxSpeed()

		viewState.apply {
			timedImpactCountMinLabel = primarySettings.settings.minLabel
			timedImpactCountMaxLabel = primarySettings.settings.maxLabel
			// This seek bar maximum is set only here, so updateTimedImpactCount refreshes the
			// value and position but not the range.
			timedImpactCountSeekBarMax = primarySettings.settings.seekBarMax
		}

		updateTimedImpactCount()

		viewState.apply {
			triggerRampUpMinLabel = (setup as ImpactSetup).triggerRampUpFeature.settings.minLabel
			triggerRampUpMaxLabel = (setup as ImpactSetup).triggerRampUpFeature.settings.maxLabel
		}
		// Trigger ramp-up gets its seek bar maximum inside updateTriggerRampUp, so a refresh
		// updates the range and position together.
		updateTriggerRampUp()
	}

	// While the primary settings are enabled the max speed values come from the max speed feature.
	fun updateMaxSpeed() {
		// With isEnabled true, the value, seek bar max and position all come from maxSpeedFeature;
		// with it false, all three come from secondarySettings, so the sources never mix.
		if (primarySettings.isEnabled == true) {
			viewState.maxSpeedValue = (setup as ImpactSetup).maxSpeedFeature.settings.value
			viewState.maxSpeedSeekBarMax = (setup as ImpactSetup).maxSpeedFeature.settings.seekBarMax
			viewState.maxSpeedSeekBarValue = (setup as ImpactSetup).maxSpeedFeature.settings.seekBarValue
		} else {
			viewState.maxSpeedValue = secondarySettings.settings.value
			viewState.maxSpeedSeekBarMax = secondarySettings.settings.seekBarMax
			viewState.maxSpeedSeekBarValue = secondarySettings.settings.seekBarValue
		}
	}

	fun updateTimedImpactCount() {
		viewState.apply {
			// isEnabled also picks the max speed source, so changing it without calling
			// updateMaxSpeed leaves the max speed fields from the old source.
			timedImpactCountSwitchToggleState = primarySettings.isEnabled
			timedImpactCountEnabled = primarySettings.isEnabled

			timedImpactCountValue = primarySettings.settings.value
			timedImpactCountSeekBarValue = primarySettings.settings.seekBarValue
		}
	}

	fun updateTriggerRampUp() {
		viewState.triggerRampUpSeekBarMax = (setup as ImpactSetup).triggerRampUpFeature.settings.seekBarMax
		viewState.triggerRampUpSeekBarValue = (setup as ImpactSetup).triggerRampUpFeature.settings.seekBarValue
	}

	/**
	 * Text fields start as null and seek bar numbers start at 0 until onSettingsBound runs.
	 */
	inner class ViewState : BaseViewModel.ViewState, ImpactGarveLinState {
		override var maxSpeedTitle: String? by ObservableViewState(null)
		override var maxSpeedValue: String? by ObservableViewState(null)
		/**
		 * This value label and the title and suffix resource IDs below keep their initial strings,
		 * because nothing here reassigns them.
		 */
		override var maxSpeedValueLabel: Int by ObservableViewState(R.string.gen3_mph)
		override var maxSpeedMinLabel: String? by ObservableViewState(null)
		override var maxSpeedMaxLabel: String? by ObservableViewState(null)
		override var maxSpeedSeekBarMax: Int by ObservableViewState(0)
		override var maxSpeedSeekBarValue: Int by ObservableViewState(0)

		override var timedImpactCountEnabled: Boolean by ObservableViewState(false)

		override var timedImpactCountTitle: Int by ObservableViewState(R.string.gen3_impact_timed_impact_count_title)
		override var timedImpactCountSwitchToggleState: Boolean by ObservableViewState(false)
		override var timedImpactCountValueLabel: Int by ObservableViewState(R.string.gen3_suffix_impacts)
		override var timedImpactCountValue: String? by ObservableViewState(null)
		override var timedImpactCountMinLabel: String? by ObservableViewState(null)
		override var timedImpactCountMaxLabel: String? by ObservableViewState(null)
		override var timedImpactCountSeekBarMax: Int by ObservableViewState(0)
		override var timedImpactCountSeekBarValue: Int by ObservableViewState(0)

		override var triggerRampUpTitle: Int by ObservableViewState(R.string.gen3_impact_trigger_ramp_up_title)
		override var triggerRampUpMinLabel: String? by ObservableViewState(null)
		override var triggerRampUpMaxLabel: String? by ObservableViewState(null)
		override var triggerRampUpSeekBarMax: Int by ObservableViewState(0)
		override var triggerRampUpSeekBarValue: Int by ObservableViewState(0)
	}
}
