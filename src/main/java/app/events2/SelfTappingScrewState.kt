package app.events2

import app.viewmodel.BaseViewModel.ViewState
import onekey.tools.moded.values.permutation.PermutationKey
import profileedit.ProfileEditViewState
import profileedit.SelectionView

/**
 * Adds the permutation key to the profile-edit and selection state.
 */
interface SelfTappingScrewState : ProfileEditViewState, SelectionView, ViewState {

    val permutationKey: PermutationKey?
}
