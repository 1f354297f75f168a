/*
 * View state for adding an email address, exposing whether saving is enabled.
 */
package app.settings.addemail

import app.viewmodel.BaseViewModel

interface AddEmailAddressView : BaseViewModel.ViewState {
    val isSaveEnabled: Boolean
}
