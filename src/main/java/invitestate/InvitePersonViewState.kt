package invitestate

import app.viewmodel.BaseViewModel

/** What the invite screen shows: the e-mail input, the error under it, the invite button and the chosen role's position. */
interface InvitePersonViewState : BaseViewModel.ViewState {
    var emailInputEnabled: Boolean
    var errorMessage: String
    var inviteButtonEnabled: Boolean
    var selectedPosition: Int
}
