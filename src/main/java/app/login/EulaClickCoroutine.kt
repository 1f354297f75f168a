/*
 * Shows a loading message, fetches the account URLs, picks the alternate or standard EULA address
 * by region policy, then opens it or shows an error dialog.
 */
package app.login

import alertdialog.DialogButton
import alertdialog.DialogState
import effects.LoadState

suspend fun LogInViewModel.eulaClickCoroutine() {
    val f = resourceProvider
    sendViewEffect(LoadState.TextMessage(f.getString(R.string.loading)))
    val response = accountRepository.getUrls().await()
    val tk: String? = if (regionPolicy.hasAlternateEulaUrl()) {
        response?.alternateEulaUrl
    } else {
        response?.eulaUrl
    }

    // A null response or a null chosen URL both lead to the error dialog, and the loader is hidden
    // in either case.
    tk?.let { url ->
        sendViewEffect(navigator.eula(url))
    } ?: run {
        sendViewEffect(
            DialogState(
                title = f.getString(R.string.error),
                message = f.getString(R.string.could_not_load_page),
                buttons = listOf(DialogButton(f.getString(R.string.ok))),
            )
        )
    }
    sendViewEffect(LoadState.Hide)
}
