/*
 * Read-only state for three slider controls (max speed, timed impact count and trigger ramp-up),
 * each with labels, a seek bar maximum and a current position.
 */
package app.meltatra

import androidx.annotation.StringRes
import app.viewmodel.BaseViewModel

@Suppress("PropertyName")
interface ImpactGarveLinState : BaseViewModel.ViewState {
	/**
	 * Int properties marked StringRes hold string resource IDs, while the String? properties hold
	 * text that is ready to show.
	 */
	val maxSpeedTitle: String?
	val maxSpeedValue: String?
	@get:StringRes
	val maxSpeedValueLabel: Int
	val maxSpeedMinLabel: String?
	val maxSpeedMaxLabel: String?
	val maxSpeedSeekBarMax: Int
	val maxSpeedSeekBarValue: Int

	/**
	 * The view model sets this and the switch toggle state from the same flag.
	 */
	val timedImpactCountEnabled: Boolean
	@get:StringRes
	val timedImpactCountTitle: Int
	val timedImpactCountSwitchToggleState: Boolean
	@get:StringRes
	val timedImpactCountValueLabel: Int
	val timedImpactCountValue: String?
	val timedImpactCountMinLabel: String?
	val timedImpactCountMaxLabel: String?
	val timedImpactCountSeekBarMax: Int
	val timedImpactCountSeekBarValue: Int

	@get:StringRes
	val triggerRampUpTitle: Int
	val triggerRampUpMinLabel: String?
	val triggerRampUpMaxLabel: String?
	val triggerRampUpSeekBarMax: Int
	val triggerRampUpSeekBarValue: Int
}
