/*
 * On a sign-in tap, alternate-EULA regions check agreements before signing in.
 */
package app.login

suspend fun LogInViewModel.signInClickCoroutine() {
    if (regionPolicy.hasAlternateEulaUrl()) loadAgreement()
    else signIn()
}
