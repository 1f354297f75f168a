/*
 * Writes each new password field text straight into the login view model's password property.
 */
package app.login

class PasswordChangeHandler(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(input: String) {
        fragment.viewModel.password = input
    }
}
