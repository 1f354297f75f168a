/*
 * Declares the read-only state of the drill-and-twist setup screen, adding speed, permutation,
 * trigger ramp-up and kickback helper fields to the kickback view contracts.
 */
package ui.drilltwist

import app.viewmodel.BaseViewModel
import kickback.KickbackControlsView
import kickback.KickbackView
import onekey.tools.moded.values.permutation.PermutationKey

interface SetupStateContract : KickbackControlsView, KickbackView, BaseViewModel.ViewState {

    val speedOptimization: Int

    val permutationKey: PermutationKey?

    val triggerRampUpTitle: Int

    val triggerRampUpSeekBarMax: Int

    val triggerRampUpSeekBarValue: Int

    val triggerRampUpMinLabel: String?

    val triggerRampUpMaxLabel: String?

    val kickbackHelperExpanded: Boolean

}
