/*
 * The person and place text shown by the reassignment screen.
 */
package app.reassignment

import app.viewmodel.BaseViewModel.ViewState

interface ReassignmentViewState : ViewState {
    val personText: String
    val placeText: String
}
