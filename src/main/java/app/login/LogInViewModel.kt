/*
 * Drives the login screen: it holds the typed credentials and the screen state, checks the input,
 * runs sign-in and sends effects for loading, dialogs, focus and navigation. Each resume refreshes
 * the EULA flag and the maintenance or error banner from the API status. When agreements need
 * checking, loadAgreement sets awaitingAgreement and sends the navigateForEmail effect. A later
 * resume then finds the dialog dismissed, clears the flag and signs in. A successful sign-in goes
 * to the welcome screen, checks for a pending invitation, then finishes.
 */
package app.login

import androidx.lifecycle.ViewModelProvider
import app.core.AppVersion
import app.core.Result
import app.education.EducationSettings
import app.education.shouldShowNewUserInviteEducation
import app.legal.LegalConsentRepository
import app.loginprefs.ApiStatus
import app.loginprefs.hasError
import app.loginprefs.hasMaintenanceMessage
import app.loginprefs.maintenanceMessageBody
import app.loginprefs.maintenanceMessageTitle
import app.util2.isValidEmail
import app.versioning.AppPreferences
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.ViewModelFactoryBase
import accounts.AccountsRepository
import alertdialog.DialogButton
import alertdialog.DialogState
import app.signin.SignInResult
import app.signin.SignInUseCase
import effects.LoadState
import effects.ViewEffect
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventQueue
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.coroutines.CoroutineScope2

class LogInViewModel(
    scope: CoroutineScope2,
    val navigator: LogInNavigator,
    private val loginPrefs: ApiStatus,
    private val tracker: AppPreferences,
    val regionPolicy: AppVersion,
    private val signInUseCase: SignInUseCase,
    val accountRepository: LegalConsentRepository,
    val resourceProvider: ResourceProvider,
    private val inviteRepository: AccountsRepository,
    private val navigationEvents: LiveEventQueue<ViewEffect>,
    private val inviteStore: EducationSettings,
) : ActivityAwareViewModel<LogInViewState>(scope) {

    private var isInitialLoad = true

    // Set while the agreement screen is open for a sign-in that has not been sent yet
    private var awaitingAgreement = false

    /**
     * The view writes these fields; signIn and loadAgreement read them directly, so they must be
     * set before either call.
     */
    var email: String = ""
    var password: String = ""

    override val viewState = ViewState()

    /**
     * The maintenance, EULA and error fields are written by onResume and signIn; this class never
     * changes the password visibility fields after their initial values.
     */
    inner class ViewState : LogInViewState {

        override var maintenanceMessageTitle: String by ObservableViewState("")
        override var maintenanceMessageBody: String by ObservableViewState("")
        override var maintenanceMessageVisible: Boolean by ObservableViewState(false)
        override var maintenanceMessageDismissible: Boolean by ObservableViewState(false)
        override var passwordVisible: Boolean by ObservableViewState(initialValue = true)
        override var passwordVisibilityIconId by ObservableViewState(initialValue = R.drawable.asset2)
        override var eulaVisible by ObservableViewState(initialValue = false)
        override var emailError by ObservableViewState("")
        override var passwordError by ObservableViewState("")
    }

    override suspend fun onResume() {
        super.onResume()

        // This is read again on every resume, so the EULA link follows the current region policy.
        viewState.eulaVisible = regionPolicy.isEulaRequired

        // A maintenance message takes priority over an API error and cannot be dismissed, while an
        // error can. Otherwise only visibility is cleared, so the old title and body stay in the
        // state.
        when {
            loginPrefs.hasMaintenanceMessage() -> {
                viewState.maintenanceMessageTitle = loginPrefs.maintenanceMessageTitle() ?: ""
                viewState.maintenanceMessageBody = loginPrefs.maintenanceMessageBody() ?: ""
                viewState.maintenanceMessageVisible = true
                viewState.maintenanceMessageDismissible = false
            }
            loginPrefs.hasError() -> {
                // The error banner shows the status message as its title and leaves the body
                // empty.
                viewState.maintenanceMessageTitle = loginPrefs.message ?: ""
                viewState.maintenanceMessageBody = ""
                viewState.maintenanceMessageVisible = true
                viewState.maintenanceMessageDismissible = true
            }
            else -> {
                viewState.maintenanceMessageVisible = false
            }
        }

        // Only the resume that follows the agreement screen signs in, once the dialog was dismissed.
        if (!awaitingAgreement || !accountRepository.isDialogDismissed()) return
        // The flag is cleared before signIn so that a later resume cannot start a second sign-in.
        awaitingAgreement = false
        signIn()
    }

    /**
     * Only status 1 navigates; other statuses, errors and failures do nothing. The education flag
     * is set false before posting, so later runs take the plain invitation route while it stays
     * false. These effects are posted to navigationEvents rather than sent as view effects.
     */
    private suspend fun checkForPendingInvite() {
        when (val r = inviteRepository.fetchInvitationStatus()) {
            is Result.Success -> {
                if (r.data.status == 1) {
                    if (inviteStore.shouldShowNewUserInviteEducation) {
                        inviteStore.shouldShowNewUserInviteEducation = false
                        navigationEvents.postValue(
                            navigator.navigateToAcceptedInvitation(r.data)
                        )
                    } else {
                        navigationEvents.postValue(
                            navigator.navigateToInvitation(r.data)
                        )
                    }
                }
            }
            is Result.Error -> {
            }
            is Result.Failure -> {
            }
        }
    }

    /**
     * The invitation check is awaited between the welcome navigation and finish, so any invitation
     * effect is posted before finish is sent.
     */
    private suspend fun onSignInSuccess() {
        sendViewEffect(LoadState.Hide)
        sendViewEffect(navigator.navigateToWelcome())
        checkForPendingInvite()
        sendViewEffect(navigator.finish)
    }

    /**
     * This shows a textless loader while it fetches the agreement status for the current email. On
     * success it signs in at once if the dialog was already dismissed. If not, it sets
     * awaitingAgreement and onResume completes the sign-in later. An error shows the server
     * message, and a failure shows a generic one.
     */
    internal suspend fun loadAgreement() {
        sendViewEffect(LoadState.TextMessage(null))
        val r = accountRepository.getLegalAgreementsStatus(email).await()
        sendViewEffect(LoadState.Hide)
        when (r) {
            is Result.Success -> {
                if (!accountRepository.isDialogDismissed()) {
                    awaitingAgreement = true
                    sendViewEffect(navigator.navigateForEmail(email))
                } else
                    signIn()
            }
            is Result.Error -> {
                showErrorDialog(r.errorMessage)
            }
            is Result.Failure -> {
                showErrorDialog(resourceProvider.getString(R.string.request_failed))
            }
        }
    }

    /**
     * This dialog has one OK button under the attention title and is shared by the agreement and
     * sign-in error paths.
     */
    private fun showErrorDialog(message: String) {
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(R.string.attention),
                message = message,
                buttons = listOf(DialogButton(resourceProvider.getString(R.string.ok)))

            )
        )
    }

    /**
     * Checks run in order: empty email, then malformed email, then empty password. The first
     * failure sets its own error, clears the other, moves focus and returns before the use case
     * runs. For example, with both fields empty only emailError is set.
     */
    suspend fun signIn() {

        // The keyboard is hidden even when validation fails.
        sendViewEffect(ViewEffect.HideKeyboard)

        val f = resourceProvider
        if (email.isEmpty()) {
            viewState.emailError = f.getString(R.string.prompt_email)
            viewState.passwordError = ""
            sendViewEffect(FocusEmailEffect)
            return
        }

        if (!isValidEmail(email)) {
            viewState.emailError = f.getString(R.string.invalid_email)
            viewState.passwordError = ""
            sendViewEffect(FocusEmailEffect)
            return
        }

        if (password.isEmpty()) {
            viewState.emailError = ""
            viewState.passwordError = f.getString(R.string.prompt_password)
            sendViewEffect(FocusPasswordEffect)
            return
        }

        viewState.emailError = ""
        viewState.passwordError = ""

        sendViewEffect(LoadState.TextMessage(f.getString(R.string.logging_in)))

        when (val r = signInUseCase.execute(email, password)) {
            is SignInResult.Success -> {
                onSignInSuccess()
            }
            is SignInResult.Error -> {
                // A null message falls back to could_not_login. The loader is hidden before the
                // dialog, and the inputs are cleared after it.
                val message = r.message ?: resourceProvider.getString(R.string.could_not_login)
                sendViewEffect(LoadState.Hide)
                showErrorDialog(message)
                sendViewEffect(ClearInputEffect)
            }
        }
    }

    /**
     * As a fun interface it can be built from a lambda that returns the provider factory.
     */
    fun interface ViewModelFactory : ViewModelFactoryBase<LogInViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
