/*
 * Declares the settable fields of the create-account screen's state, so that whatever holds the
 * state can set each one and the screen can read it.
 */
package createaccount

import app.viewmodel.BaseViewModel

/** What the create-account screen shows. */
interface CreateAccountViewState : BaseViewModel.ViewState {
    var newsletterVisible: Boolean
    var createValidatedAccountEnabled: Boolean
    var inputLayoutZipVisible: Boolean
    /**
     * Four fields describe the maintenance message: its visibility, title, body and
     * dismissibility.
     */
    var maintenanceMessageTitle: String
    var maintenanceMessageDismissible: Boolean
    var tradeButtonVisible: Boolean
    var tradeButtonText: String
    var countryButtonText: String
    var maintenanceMessageBody: String
    var countryButtonVisible: Boolean
    var maintenanceMessageVisible: Boolean
}
