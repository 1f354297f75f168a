package app.events2

import app.viewmodel.BaseViewModel
import onekey.tools.moded.values.permutation.PermutationKey
import profileedit.SelectionView

/** The view state of the self-tapping screw setup: its starting speed, its trigger ramp-up and its permutation. */
interface SelfTappingScrewState : BaseViewModel.ViewState, SelectionView {
    var startingSpeedTitle: String?
    val startingSpeedMinLabel: Int
    val startingSpeedMaxLabel: Int
    var startingSpeedSeekBarMax: Int
    var startingSpeedSeekBarValue: Int
    var permutationKey: PermutationKey?
}
