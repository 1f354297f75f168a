/*
 * Shows a loading message, then awaits the account call for email. Success clears the message and
 * navigates, while any other result sets an error message. Hide is sent after either branch.
 */
package forgotpassword

import app.core.Result
import effects.LoadState

internal suspend inline fun ForgotPasswordViewModel.continueClicked() {
    sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.emailchange_try_later)))
    val response = userAccount.deleteAccountAsync(email).await()
    if (response is Result.Success) {

        viewState.message = null
        sendViewEffect(navigation.actionForEmail(email))
    }else{
        viewState.message = resourceProvider.getString(R.string.change_email_not_registered)
    }
    sendViewEffect(LoadState.Hide)
}
