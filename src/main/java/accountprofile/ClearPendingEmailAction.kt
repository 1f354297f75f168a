/*
 * Callback that discards a pending email change: the view model field becomes null, while the
 * request copy and view state get an empty string.
 */
package accountprofile

import onekey.settings.accountprofile.AccountProfileViewModel

class ClearPendingEmailAction(
    private val viewModel: AccountProfileViewModel
) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            pendingEmail = null
            userRequest = userRequest?.copy(pendingEmail = "")
            viewState.setPendingEmail("")
        }
    }
}
