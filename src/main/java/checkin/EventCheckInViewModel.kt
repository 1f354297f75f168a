/*
 * Runs a single event check-in against the leaderboard API and turns each outcome into a dialog
 * view effect. tryCheckIn logs the attempt, submits the request in a coroutine and branches on the
 * Result subtype. Success and the "no grace period" error both offer an OK button that sends the
 * component's finish effect. Other errors and network failures offer Retry, which calls tryCheckIn
 * again, and a view-error button that sends the component's error action. The view state only
 * carries the station text, computed once from the check-in data.
 */
package checkin

import alertdialog.DialogButton
import alertdialog.DialogState
import androidx.lifecycle.ViewModelProvider
import app.api.LeaderboardApi
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.base.util.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import factory.ViewModelFactoryBase
import kotlinx.coroutines.launch
import logging.Logger
import onekey.data.eventGame.EventCheckInRequest
import onekey.data.routing.IntentClassification.EventCheckIn
import app.core.Result

class EventCheckInViewModel(
    private val scope: CoroutineScope2,
    private val checkInRepository: LeaderboardApi,
    private val resourceProvider: ResourceProvider,
    private val component: EventCheckInComponent,
    private val checkInInformation: EventCheckIn,
) : BaseViewModel<CheckInViewState>(scope) {

    /**
     * Built once with the view model, so the station text reflects the stationId passed in at
     * construction.
     */
    override val viewState: CheckInViewState = StationIdState()

    fun tryCheckIn() {
        if (Logger.isLoggable(4, null)) {
            Logger.log(4, "Event Game Check In started with $checkInInformation", null)
        }
        // The request runs asynchronously, so tryCheckIn returns before any dialog is sent.
        launch(scope.coroutineContext) {
            val checkInResult =
                checkInRepository.submitEventCheckIn(EventCheckInRequest(checkInInformation))

            when (checkInResult) {
                is Result.Success -> {
                    with(resourceProvider) {
                        val title = getString(R.string.event_game_check_in_successful)
                        val message = getString(R.string.event_game_check_in_success_message)
                        val okText = getString(R.string.ok)

                        // The OK action does not close anything itself; it sends the component's
                        // finish effect for the host to handle.
                        val okButton: () -> Unit = { sendViewEffect(component.finish) }
                        val buttons: List<DialogButton> =
                            listOf(DialogButton(okText, onClick = okButton))

                        sendViewEffect(
                            DialogState(title, message, buttons)
                        )
                    }
                }
                is Result.Error -> {
                    val error = checkInResult.errorCode
                    val apiError = checkInResult.apiErrorCode

                    // Only this exact pair gets the no-grace-period dialog. For example, status
                    // 400 with API code 7005 lands here, while 400 with a null or different API
                    // code falls through to the generic server-error dialog.
                    if (error == 400 && apiError != null && apiError == 7005) {
                        with(resourceProvider) {
                            val title =
                                getString(R.string.event_game_check_in_no_grace_period_title)
                            val message =
                                getString(R.string.event_game_check_in_no_grace_period_message)
                            val okText = getString(R.string.ok)

                            val okButton: () -> Unit = { sendViewEffect(component.finish) }
                            val buttons: List<DialogButton> =
                                listOf(DialogButton(okText, onClick = okButton))

                            sendViewEffect(
                                DialogState(title, message, buttons)
                            )
                        }
                    } else {
                        // Logging is checked before the message is built, so the string
                        // concatenation is skipped when this level is off.
                        if (Logger.isLoggable(6, null)) {
                            Logger.log(
                                6,
                                "Server Error while Checking In" +
                                        "\nStatus: $error, api status: $apiError, message: \"${
                                            checkInResult.errorMessage
                                        }\"",
                                null
                            )
                        }

                        with(resourceProvider) {
                            val title = getString(R.string.error)
                            val message = getString(R.string.game_check_in_error_server_message)
                            val retryText = getString(R.string.retry)
                            val errorText = getString(R.string.view_error)

                            // Retry calls tryCheckIn again, which launches a fresh request; each
                            // press adds another attempt rather than reusing the previous one.
                            val retry: () -> Unit = {
                                tryCheckIn()
                            }
                            // Sends the component's error action as a view effect, leaving how the
                            // error is shown to the host.
                            val showError: () -> Unit = {
                                sendViewEffect(component.errorDialogBuilder)
                            }
                            val buttons: List<DialogButton> =
                                listOf(
                                    DialogButton(retryText, onClick = retry),
                                    DialogButton(errorText, onClick = showError)
                                )

                            sendViewEffect(
                                DialogState(title, message, buttons)
                            )
                        }
                    }
                }
                is Result.Failure -> {
                    // Network failures log the station and event so the failed target can be
                    // identified, unlike the server-error branch.
                    if (Logger.isLoggable(5, null)) {
                        Logger.log(
                            5,
                            "Got network error while trying to check into station " +
                                    "\"${checkInInformation.stationId}\" at event \"${checkInInformation.eventName}\" " +
                                    "with message \"${checkInResult.errorMessage}\"",
                            null
                        )
                    }

                    with(resourceProvider) {
                        val title = getString(R.string.error)
                        // Same button layout as the server-error dialog, but with the network
                        // message, so the two failure kinds differ only in text and logging.
                        val message = getString(R.string.game_check_in_error_network_message)
                        val retryText = getString(R.string.retry)
                        val errorText = getString(R.string.view_error)

                        val retry: () -> Unit = {
                            tryCheckIn()
                        }
                        val showError: () -> Unit = {
                            sendViewEffect(component.errorDialogBuilder)
                        }
                        val buttons: List<DialogButton> =
                            listOf(
                                DialogButton(retryText, onClick = retry),
                                DialogButton(errorText, onClick = showError)
                            )

                        sendViewEffect(
                            DialogState(title, message, buttons)
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Inner so it can reach resourceProvider and checkInInformation; the formatted text is wrapped
     * in ObservableViewState so the fragment's updateView receives it.
     */
    inner class StationIdState : CheckInViewState {
        override val stationText by ObservableViewState(
            resourceProvider.getString(
                R.string.event_game_checking_in_station_text,
                checkInInformation.stationId
            )
        )
    }

    /**
     * The fragment supplies the check-in data at creation time, so the factory produced here is
     * bound to one EventCheckIn.
     */
    interface CheckInViewModelFactory : ViewModelFactoryBase<EventCheckInViewModel> {
        fun createViewModel(checkInInformation: EventCheckIn): ViewModelProvider.Factory
    }
}
