/*
 * Coroutine body that shows a loading message, awaits the default profile load, hides the progress
 * indicator, then reports the outcome as a dialog. A Failure shows a generic error text, an Error
 * shows the message the result carries, and a Success shows an info dialog with a success message.
 */
package accountprofile

import alertdialog.DialogFactory
import kotlinx.coroutines.CoroutineScope
import effects.LoadState
import onekey.settings.accountprofile.AccountProfileViewModel
import app.core.Result

class ResendEmailCoroutine(
    private val viewModel: AccountProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            with(resourceProvider) {

                // Sent before the await so the message stays visible while the load suspends.
                sendViewEffect(LoadState.TextMessage(getString(R.string.loading_cancel_pending_message)))

                // The hide effect runs inside also, so it is sent before whichever dialog follows,
                // for every result.
                userAccount
                    .loadDefaultProfileAsync()
                    .await()
                    .also { sendViewEffect(LoadState.ProgressMessageType.Hide) }
                    .let {
                        when (it) {
                            is Result.Failure -> sendViewEffect(
                                DialogFactory.createErrorDialog(
                                    resourceProvider,
                                    resourceProvider.getString(R.string.error_occurred)
                                )
                            )

                            is Result.Error -> sendViewEffect(
                                DialogFactory.createErrorDialog(
                                    resourceProvider,
                                    it.errorMessage
                                )
                            )

                            is Result.Success -> sendViewEffect(
                                DialogFactory.createInfoDialog(
                                    resourceProvider, getString(
                                        R.string.update_successful_message
                                    )
                                )
                            )

                        }
                    }
            }
        }

    }
}
