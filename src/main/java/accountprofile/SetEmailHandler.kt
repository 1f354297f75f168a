/*
 * Callback that copies edited email text into the view state and into the user request, if one
 * exists.
 */
package accountprofile

import onekey.settings.accountprofile.AccountProfileFragment

class SetEmailHandler(
    private val fragment: AccountProfileFragment
) : (String) -> Unit {

    override fun invoke(data: String) {
        with(fragment.viewModel) {
            viewState.email = data
            userRequest = userRequest?.copy(email = data)
        }
    }
}
