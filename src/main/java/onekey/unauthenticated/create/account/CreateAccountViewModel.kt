/*
 * Drives a sign-up screen. Text and checkbox handlers update fields and view-state flags. Either
 * create action starts a coroutine that first loads the legal-agreement status for the email. If
 * the agreement dialog was already dismissed, the registration is sent at once; otherwise the
 * agreement screen opens and the next onResume after dismissal sends it. Outcomes reach the screen
 * as view effects (loading states, navigation targets or error dialogs). awaitingAgreement is the
 * state shared between loadAgreement and onResume, and isValidatedAccount, set by the chosen
 * create action, decides whether address details go with the request.
 */
package onekey.unauthenticated.create.account

import accounts.AccountsRepository
import alertdialog.DialogButton
import alertdialog.DialogState
import androidx.lifecycle.ViewModelProvider
import app.core.AppVersion
import app.core.NetworkMonitor
import app.core.Result
import app.util2.isValidEmail
import app.legal.LegalConsentRepository
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel.ObservableViewState
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventQueue
import com.ralvalia.onekey.core.util.StringUtilsLegacy
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.launch
import coroutines.CoroutineScope2
import createaccount.CreateAccountViewState
import slider.ViewModelFactoryBase
import effects.LoadState
import effect.ViewEffect
import onekey.unauthenticated.country.selector.Country
import registration.AccountResult
import registration.AccountService
import status.ApiStatus

class CreateAccountViewModel(
    session: CoroutineScope2,
    private val navigation: CreateAccountNavigation,
    private val accountDraft: ApiStatus,
    private val settingsRepository: AppVersion,
    private val legalService: NetworkMonitor,
    private val accountRepository: AccountService,
    private val trackingService: AccountsRepository,
    private val resources: ResourceProvider,
    private val agreementRepository: LegalConsentRepository,
    viewEffectQueue: LiveEventQueue<ViewEffect>
) : ActivityAwareViewModel<CreateAccountViewModel.ViewState>(session) {

    /**
     * Created once with the view model; every handler below writes into this same instance.
     */
    override val viewState: ViewState = ViewState()

    // Whether address details are sent with the registration
    var isValidatedAccount = false

    // Whether the account form is valid
    var formValid = false

    // Whether the agreement has been accepted
    var agreementAccepted = false

    /**
     * Empty until onTextChangedEmail runs; loadAgreement and register send whatever value it holds
     * at that moment.
     */
    var email: String = ""
    /**
     * streetAddress, postalCode and the selected country's code are read only by register, and
     * only when isValidatedAccount is true; otherwise AddressInfo is null.
     */
    var streetAddress: String? = null
    var postalCode: String? = null

    /** Keeps the postal code that the form's field holds, which the account is created with. */
    fun onAddPostalCodeClicked(postalCode: String?) {
        this.postalCode = postalCode
    }
    var selectedCountry: Country? = null
    /**
     * Set by onTextChangedPassword and sent by register as it stands.
     */
    var password = ""

    // Set while the agreement screen is open for a registration that has not been sent yet
    private var awaitingAgreement = false

    override suspend fun onResume() {
        super.onResume()

        // Banner and newsletter visibility are recomputed on every resume, so a status that
        // changed while the screen was away shows on return.
        viewState.newsletterVisible = settingsRepository.isNewsletterAvailable()
        // Maintenance wins over a plain message and cannot be dismissed. A message uses its text
        // as the title, with an empty body, and can be dismissed. With neither, only visibility is
        // cleared and the old title and body stay in the state.
        if (accountDraft.isMaintenanceActive()) {
            viewState.maintenanceMessageTitle = accountDraft.maintenanceTitle().orEmpty()
            viewState.maintenanceMessageBody = accountDraft.maintenanceBody().orEmpty()
            viewState.maintenanceMessageVisible = true
            viewState.maintenanceMessageDismissible = false
        } else if (accountDraft.hasMessage()) {
            viewState.maintenanceMessageTitle = accountDraft.message.orEmpty()
            viewState.maintenanceMessageBody = ""
            viewState.maintenanceMessageVisible = true
            viewState.maintenanceMessageDismissible = true
        } else {
            viewState.maintenanceMessageVisible = false
        }

        // Until the agreement dialog has been dismissed, resuming only refreshes the banner.
        // Afterwards, only the resume that follows the agreement screen calls register, once.
        if (!awaitingAgreement || !agreementRepository.isDialogDismissed()) {
            return
        }
        // Cleared before register so that a later resume does not send the registration a second
        // time.
        awaitingAgreement = false
        register()
    }

    private suspend fun register() {
        // Each branch below closes this loading state with ProgressMessageType.NONE before
        // anything else is shown.
        sendViewEffect(LoadState.TextMessage(null))

        val addressInfo =
            if (isValidatedAccount) {
                AccountService.AddressInfo(streetAddress, postalCode, selectedCountry?.code)
            } else {
                null
            }

        // Only AccountResult.Success counts; every other result, whatever it carries, leads to the
        // same generic error dialog.
        when (accountRepository.register(email, password, addressInfo)) {
            is AccountResult.Success -> {
                sendViewEffect(LoadState.ProgressMessageType.NONE)
                // The main activity effect is sent first, then this screen's finish effect.
                sendViewEffect(navigation.mainActivity)
                sendViewEffect(navigation.finish)
            }

            else -> {
                sendViewEffect(LoadState.ProgressMessageType.NONE)
                sendViewEffect(
                    DialogState(
                        title = resources.getString(R.string.create_account_error_title),
                        message = resources.getString(R.string.create_account_error_message),
                        buttons = listOf(
                            DialogButton(resources.getString(R.string.ok_button))
                        )
                    )
                )
            }
        }
    }

    suspend fun loadAgreement() {
        sendViewEffect(LoadState.TextMessage(null))

        // Suspends on await, so the coroutine started by a create action waits here until the
        // status is known.
        val agreementDeferred = agreementRepository.getLegalAgreementsStatus(email)
        val response = agreementDeferred.await()

        // Loading is cleared before any branch, so register's own loading effect starts fresh.
        sendViewEffect(LoadState.ProgressMessageType.NONE)
        when (response) {
            is Result.Success -> {
                if (agreementRepository.isDialogDismissed()) {
                    register()
                } else {
                    // Set before navigating so that the resume after the agreement screen finds it
                    // and calls register from onResume.
                    awaitingAgreement = true
                    sendViewEffect(navigation.openLegalAgreements(email))
                }
            }

            is Result.Error -> {
                // Error carries its own message to show; Failure has none, so a fixed string is
                // used instead.
                showErrorDialog(response.errorMessage)
            }

            is Result.Failure -> {
                showErrorDialog(resources.getString(R.string.error_loading_main))
            }
        }
    }

    private fun showErrorDialog(errorMessage: String) = sendViewEffect(
        DialogState(
            title = resources.getString(R.string.error_dialog_title),
            message = errorMessage,
            buttons = listOf(
                DialogButton(resources.getString(R.string.ok_button))
            )
        )
    )

    fun updateCreateEnabled() {
        // Both flags must hold. For example, a valid email with the password "abc" leaves creation
        // disabled.
        viewState.createValidatedAccountEnabled = (agreementAccepted && formValid)
    }

    fun onTextChangedEmail(text: String) {
        email = text
        // formValid reflects only the email check, so a valid email alone sets it true.
        formValid = isValidEmail(text)
        updateCreateEnabled()
    }

    /**
     * The password rule: upper and lower case letters and a number, in 8 to 100 characters.
     */
    fun onTextChangedPassword(text: String) {
        password = text
        // The result is stored in agreementAccepted, so that flag tracks the password rule. For
        // example, "Abcdefg1" (8 characters, both cases, a digit) sets it true, while "abcdefg1"
        // leaves it false.
        agreementAccepted = StringUtilsLegacy.containsUpperAndLowerCase(text) &&
            StringUtilsLegacy.containsNumber(text) && text.length in 8..100
        updateCreateEnabled()
    }

    /**
     * The newsletter box: checked, the address fields show and go with the registration.
     */
    fun onCheckedChangedDriverName(isChecked: Boolean) {
        // Only visibility changes here; whether address details are sent depends on whether
        // createAccount or createNewsletterRegisterAccount is called.
        viewState.inputLayoutZipVisible = isChecked
        viewState.countryButtonVisible = isChecked
        viewState.tradeButtonVisible = isChecked
    }

    fun createAccount() {
        // Set before launching so that register, which runs later in the coroutine, reads this
        // choice; false sends no address.
        isValidatedAccount = false
        launch { loadAgreement() }
    }

    fun createNewsletterRegisterAccount() {
        // True makes register attach the street, postal code and country code.
        isValidatedAccount = true
        launch { loadAgreement() }
    }

    fun onEventBtnCountry() = sendViewEffect(navigation.countrySelector)

    fun searchTrades() = sendViewEffect(navigation.tradesSelector)

    fun close() = sendViewEffect(navigation.pop)

    /**
     * Each property is delegated to ObservableViewState with the default shown, which holds until
     * onResume or a handler assigns it.
     */
    inner class ViewState : CreateAccountViewState {
        override var newsletterVisible by ObservableViewState(false)
        override var createValidatedAccountEnabled by ObservableViewState(false)
        override var inputLayoutZipVisible by ObservableViewState(false)
        override var maintenanceMessageTitle by ObservableViewState("")
        override var maintenanceMessageDismissible by ObservableViewState(false)
        override var tradeButtonVisible by ObservableViewState(false)
        override var tradeButtonText by ObservableViewState("")
        override var countryButtonText by ObservableViewState("")
        override var maintenanceMessageBody by ObservableViewState("")
        override var countryButtonVisible by ObservableViewState(false)
        override var maintenanceMessageVisible by ObservableViewState(false)
    }

    /**
     * Implemented by CreateAccountViewModelFactory; create hands back a ViewModelProvider.Factory
     * that builds this view model.
     */
    interface AssistedFactory : ViewModelFactoryBase<CreateAccountViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
