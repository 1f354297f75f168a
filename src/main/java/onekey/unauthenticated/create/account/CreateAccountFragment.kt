/*
 * Shows the account creation form, passes each click and text change to the view model, and
 * redraws the widgets from its view state in updateView. Results from the country and trade
 * selector screens come back through collectResults. Each result is written both into a view model
 * field and into the view state's button text. The create button calls one of two view model
 * actions, depending on the newsletter checkbox. The view model is built lazily by the injected
 * assisted factory, so it is created only when viewModel is first read.
 */
package onekey.unauthenticated.create.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.onekey.core.util.extension.view.onTextChanged
import databinding.CreateAccountBinding
import extensions.bindVisibility
import onekey.unauthenticated.create.account.CreateAccountNavigation.CreateAccountResults.CountrySelector
import onekey.unauthenticated.create.account.CreateAccountNavigation.CreateAccountResults.TradesSelector
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

class CreateAccountFragment(assistedFactory: CreateAccountViewModel.AssistedFactory, override val results: Results) :
    BaseBindingFragment<CreateAccountBinding>(),
    ViewModelHost<CreateAccountBinding, CreateAccountViewModel, CreateAccountViewModel.ViewState>,
    AcceptsResult<CreateAccountNavigation.CreateAccountResults<*>> {

    // No default creation extras are handed to the factory.
    override val viewModel: CreateAccountViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { assistedFactory.create() }
    )

    /**
     * Result collectors are registered at construction, before any view exists.
     */
    init {
        // Applies the values picked on the country and trade selector screens.
        collectResults {
            collect(CountrySelector) {
                viewModel.selectedCountry = it
                viewModel.viewState.countryButtonText = it.name
            }

            collect(TradesSelector) {
                viewModel.postalCode = it
                viewModel.viewState.tradeButtonText = it
            }
        }
    }

    override fun CreateAccountBinding.addViewListeners() {
        val binding = this

        binding.actionCreateAccount.setOnClickListener {
            // Both branches require the button to be enabled, so a click while it is disabled does
            // nothing. A checked newsletter box picks the newsletter-register action instead of
            // the plain one.
            if (binding.cbNewsletter.isChecked && binding.actionCreateAccount.isEnabled) {
                viewModel.createNewsletterRegisterAccount()
            } else if (binding.actionCreateAccount.isEnabled) {
                viewModel.createAccount()
            }
        }

        binding.cbNewsletter.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onCheckedChangedDriverName(isChecked)
        }

        binding.btnCountry.setOnClickListener {
            viewModel.onEventBtnCountry()
        }
        binding.btnTrade.setOnClickListener {
            viewModel.searchTrades()
        }

        binding.inputEmail.onTextChanged { viewModel.onTextChangedEmail(it) }
        binding.passwordField.addOnTextChangedListener { viewModel.onTextChangedPassword(it) }

        binding.toolbar.setNavigationOnClickListener {
            viewModel.close()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CreateAccountBinding =
        CreateAccountBinding.inflate(inflater, parent, attach)

    override val title: String get() = getString(R.string.one_key_create_account)

    /**
     * Runs with each view state and sets every widget each time, so nothing carries over from an
     * earlier state.
     */
    override fun CreateAccountBinding.updateView(viewState: CreateAccountViewModel.ViewState) {
        val binding = this
        binding.maintenanceMessage.titleText = viewState.maintenanceMessageTitle
        binding.maintenanceMessage.messageText = viewState.maintenanceMessageBody
        binding.maintenanceMessage.bindVisibility(viewState.maintenanceMessageVisible)
        binding.maintenanceMessage.dismissible = viewState.maintenanceMessageDismissible
        // This enabled flag is what the click listener checks before calling either create action.
        binding.actionCreateAccount.isEnabled = viewState.createValidatedAccountEnabled
        binding.inputLayoutZip.bindVisibility(viewState.inputLayoutZipVisible)
        binding.btnCountry.bindVisibility(viewState.countryButtonVisible)
        binding.btnTrade.bindVisibility(viewState.tradeButtonVisible)
        binding.cbNewsletter.bindVisibility(viewState.newsletterVisible)
        // The context is null when the fragment is detached, and then the label is set to null.
        binding.btnCountry.buttonLabel = context?.getString(R.string.one_key_country)
        binding.btnCountry.buttonValue = viewState.countryButtonText
        binding.btnTrade.buttonLabel = context?.getString(R.string.one_key_device_trade)
        binding.btnTrade.buttonValue = viewState.tradeButtonText
    }

    /**
     * Does nothing once the view model is initialized.
     */
    override fun onViewModelInitialized() {
    }
}
