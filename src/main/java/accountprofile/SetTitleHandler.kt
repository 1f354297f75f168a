/*
 * Callback that copies edited title text into view state and the user request, without recomputing
 * save enablement.
 */
package accountprofile

import onekey.settings.accountprofile.AccountProfileFragment

class SetTitleHandler(
    private val fragment: AccountProfileFragment
) : (String) -> Unit {

    override fun invoke(data: String) {
        with(fragment.viewModel) {
            viewState.title = data
            userRequest = userRequest?.copy(title = data)
        }
    }
}
