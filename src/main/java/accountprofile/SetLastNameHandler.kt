/*
 * Callback that copies edited last-name text into view state and the user request, then recomputes
 * save enablement.
 */
package accountprofile

import onekey.settings.accountprofile.AccountProfileFragment

class SetLastNameHandler(
    private val fragment: AccountProfileFragment
) : (String) -> Unit {

    override fun invoke(data: String) {
        with(fragment.viewModel) {
            viewState.lastName = data
            userRequest = userRequest?.copy(lastName = data)
            updateSaveEnabled()
        }
    }
}
