package app.login

import app.viewmodel.BaseViewModel

/** What the sign-in screen shows: the maintenance banner, the password's visibility, the EULA and the fields' errors. */
interface LogInViewState : BaseViewModel.ViewState {
    val maintenanceMessageTitle: String
    val maintenanceMessageBody: String
    val maintenanceMessageVisible: Boolean
    val maintenanceMessageDismissible: Boolean
    val passwordVisible: Boolean
    val passwordVisibilityIconId: Int
    val eulaVisible: Boolean
    val emailError: String
    val passwordError: String
}
