/*
 * Writes each new email field text straight into the login view model's email property.
 */
package app.login

class EmailChangeHandler(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(input: String) {
        fragment.viewModel.email = input
    }
}
