/*
 * Read-only state the account profile screen renders: name parts, contact details, avatar,
 * initials and email verification flag.
 */
package accountprofile

import app.viewmodel.BaseViewModel

interface AccountProfileState : BaseViewModel.ViewState {
    val avatarUrl: String
    val title: String
    val phoneNumber: String
    val firstName: String
    val lastName: String
    val displayName: String
    val initials: String
    val email: String
    val isEmailVerified: Boolean
}
