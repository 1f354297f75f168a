/*
 * Declares the four contact text fields that the form view renders.
 */
package contact2

import app.viewmodel.BaseViewModel

interface ContactFormState : BaseViewModel.ViewState {

    val firstName: String

    val lastName: String

    val email: String

    val phone: String
}
