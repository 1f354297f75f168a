/*
 * Callback that records a new pending email in the view model, its request copy and the view
 * state; null input leaves everything unchanged.
 */
package accountprofile

import onekey.settings.accountprofile.AccountProfileViewModel

class PendingEmailChangeHandler(
    private val viewModel: AccountProfileViewModel
) : (String?) -> Unit {

    override fun invoke(data: String?) {
        data?.let { pendingEmail ->
            with(viewModel) {
                this.pendingEmail = pendingEmail
                userRequest = userRequest?.copy(pendingEmail = pendingEmail)
                viewState.setPendingEmail(pendingEmail)
            }
        }
    }
}
