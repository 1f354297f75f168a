/*
 * Callback that copies edited first-name text into view state and the user request, then
 * recomputes whether saving is enabled.
 */
package accountprofile

import onekey.settings.accountprofile.AccountProfileFragment

class SetFirstNameHandler(
    private val fragment: AccountProfileFragment
) : (String) -> Unit {

    override fun invoke(data: String) {
        with(fragment.viewModel) {
            viewState.firstName = data
            userRequest = userRequest?.copy(firstName = data)
            updateSaveEnabled()
        }
    }
}
