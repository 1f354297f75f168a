/*
 * Renders the settings screen from a SettingsViewState and sends every click and switch toggle to
 * SettingsViewModel, which is built by the factory passed into the constructor. A
 * LocationPermission result makes the view model recompute its state. On each state, updateView
 * first detaches the switch views' checked-change listeners, then writes switch values and
 * visibilities, then reattaches the listeners through setSwitchListeners, so values written from
 * state are not handled as user toggles. addViewListeners wires the click handlers and also
 * installs the first switch listeners.
 */
package onekey.settings.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import databinding.SettingsBinding
import app.util4.BaseBindingFragment
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import settingsstate.SettingsViewState
import viewext.setVisible as setViewStatus

/**
 * Takes its dependencies as constructor arguments, so it has to be built by
 * SettingsFragmentFactory rather than through a no-argument constructor.
 */
class SettingsFragment(
    override val results: Results,
    viewModelFactory: SettingsViewModel.SettingsViewModelFactory
) : BaseBindingFragment<SettingsBinding>(), ViewModelHost<SettingsBinding, SettingsViewModel, SettingsViewState>, AcceptsResult<SettingsNavigation.SettingsResults<*>> {

    /**
     * The view model is created with CreationExtras.Empty, so the factory gets no arguments or
     * saved state from the fragment; viewModels is lazy, so create() runs only when no stored
     * instance exists yet.
     */
    override val viewModel: SettingsViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create() }
    )

    /**
     * Runs at construction, before any view exists; the view model is touched only inside the
     * handler lambda, not while the fragment is being built.
     */
    init {
        collectResults {
            collect(SettingsNavigation.SettingsResults.LocationPermission) { viewModel.updateViewState() }
        }
    }

    /**
     * Resolved on every read through getString, which needs the fragment to be attached to a
     * context.
     */
    override val title get() = getString(R.string.menu_settings)

    override fun onViewModelInitialized() {}

    /**
     * Every field is written on every state, so the screen always matches the latest state rather
     * than accumulating changes.
     */
    override fun SettingsBinding.updateView(viewState: SettingsViewState) {
        val binding = this
        // Detach switch listeners while the state is applied.
        binding.itemSwitchA.switchView.setOnCheckedChangeListener(null)
        binding.itemSwitchB.switchView.setOnCheckedChangeListener(null)
        binding.itemSwitchC.switchView.setOnCheckedChangeListener(null)
        binding.itemSwitchD.switchView.setOnCheckedChangeListener(null)

        // Switch D is set below, together with its visibility.
        binding.itemSwitchA.itemSwitchValue = viewState.cameraPermission
        binding.itemSwitchB.itemSwitchValue = viewState.storagePermission
        binding.itemSwitchC.itemSwitchValue = viewState.locationPermission
        binding.btnCovidSupport.setViewStatus(viewState.covidSupportVisible)
        binding.btnPhoneNumber.setViewStatus(viewState.supportPhoneNumberVisible)
        binding.btnLicenseAgreement.setViewStatus(viewState.licenseAgreementVisible)
        binding.btnProducts.setViewStatus(viewState.productsVisible)
        binding.btnConsent.setViewStatus(viewState.consentVisible)
        binding.btnPrivacyPolicy.setViewStatus(viewState.privacyPolicyVisible)
        binding.btnTermsOfUse.setViewStatus(viewState.termsOfUseVisible)
        // The admin section and the getting-started button share one flag, as the top and bottom
        // maintenance messages do below.
        binding.llAdmin.setViewStatus(viewState.adminSectionVisible)
        binding.btnGettingStarted.setViewStatus(viewState.adminSectionVisible)
        binding.mvMaintenanceTop.setViewStatus(viewState.maintenanceMessageVisible)
        binding.mvMaintenanceBottom.setViewStatus(viewState.maintenanceMessageVisible)
        binding.mvScheduledMaintenance.setViewStatus(viewState.scheduledMaintenanceMessageVisible)
        // The title is written even while the message is hidden.
        binding.mvScheduledMaintenance.titleText = viewState.scheduledMaintenanceMessage
        // The badge comes from profileButtonBadgeVisible, while the same button's visibility comes
        // from profileVisible further down.
        binding.btnMenuIndicator.menuItemIndicator = viewState.profileButtonBadgeVisible

        binding.itemSwitchD.setViewStatus(viewState.bluetoothPermissionVisible)
        binding.itemSwitchD.itemSwitchValue = viewState.bluetoothPermission
        binding.llDebug.setViewStatus(viewState.debugSectionVisible)
        binding.llAccountInfo.setViewStatus(viewState.profileSectionVisible)
        binding.btnMenuIndicator.setViewStatus(viewState.profileVisible)
        binding.btnItemDetails.setViewStatus(viewState.enableItemDetailConfiguration)

        // Set listeners back.
        setSwitchListeners(binding)
    }

    /**
     * Each handler only forwards to the view model; any visible change arrives later as a new
     * state in updateView.
     */
    override fun SettingsBinding.addViewListeners() {
        btnMenuIndicator.setOnClickListener { viewModel.onMenuIndicatorActionClicked() }
        btnAccountSettings.setOnClickListener { viewModel.onAccountSettingsActionClicked() }
        btnSupport.setOnClickListener { viewModel.onSupportActionClicked() }
        btnLocation.setOnClickListener { viewModel.onLocationActionClicked() }
        btnBackup.setOnClickListener { viewModel.onBackupAndSyncActionClicked() }
        btnLogout.setOnClickListener { viewModel.onLogoutClicked() }
        btnItemDetails.setOnClickListener { viewModel.onHelpActionClicked() }
        btnSwitchTwo.setOnClickListener { viewModel.onSwitchTwoActionClicked() }
        /* Set initial switch listeners. */setSwitchListeners(this)
        btnSwitchThree.setOnClickListener { viewModel.onSwitchThreeActionClicked() }
        btnSwitchFour.setOnClickListener { viewModel.onSwitchFourActionClicked() }
        btnProducts.setOnClickListener { viewModel.onSwitchFiveActionClicked() }
        btnSwitchSix.setOnClickListener { viewModel.onSwitchSixActionClicked() }
        btnGettingStarted.setOnClickListener { viewModel.onGettingStartedMenuClicked() }
        btnCovidSupport.setOnClickListener { viewModel.onCovidSupportMenuClicked() }
        btnPhoneNumber.setOnClickListener { viewModel.onPhoneNumberMenuClicked() }
        btnLicenseAgreement.setOnClickListener { viewModel.onLicenseAgreementMenuClicked() }
        btnConsent.setOnClickListener { viewModel.onConsentMenuClicked() }
        btnPrivacyPolicy.setOnClickListener { viewModel.onPrivacyPolicyMenuClicked() }
        btnTermsOfUse.setOnClickListener { viewModel.onTermsOfUseMenuClicked() }
        btnDebug.setOnClickListener { viewModel.onDebugActionClicked() }
        btnAdvanced.setOnClickListener { viewModel.onAdvancedActionClicked() }
        btnFeedback.setOnClickListener { viewModel.submitRating() }
        // The banner is not hidden here; its visibility follows scheduledMaintenanceMessageVisible
        // when the next state is applied.
        mvScheduledMaintenance.setDismissClickListener { viewModel.hideScheduledMaintenance() }
        btnDisclaimer.setOnClickListener { viewModel.onDisclaimerMenuClicked() }
    }

    /**
     * Binds each switch item to its view-model setter by function reference. It is called from
     * addViewListeners and at the end of every updateView, replacing the listeners each time.
     */
    private fun setSwitchListeners(binding: SettingsBinding) {
        binding.itemSwitchA.setSwitchListener(viewModel::setSwitchAValue)
        binding.itemSwitchB.setSwitchListener(viewModel::setSwitchBValue)
        binding.itemSwitchC.setSwitchListener(viewModel::setSwitchCValue)
        binding.itemSwitchD.setSwitchListener(viewModel::setSwitchDValue)
    }

    /**
     * attachToRoot is passed straight to the generated inflate, so whether the view is added to
     * container is left to the caller.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): SettingsBinding {
        return SettingsBinding.inflate(inflater, container, attachToRoot)
    }
}
