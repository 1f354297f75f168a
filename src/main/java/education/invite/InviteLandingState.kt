/*
 * Declares the view state the invite landing screen reads: three button visibility flags and a
 * description.
 */
package education.invite

import app.viewmodel.BaseViewModel

interface InviteLandingState : BaseViewModel.ViewState {
    val acceptButtonVisible: Boolean
    val assignAdminButtonVisible: Boolean
    val deleteItemsButtonVisible: Boolean
    val descriptionText: String
}
