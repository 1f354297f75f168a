/*
 * Edits the user's account profile. Text fields hand their values to the view model when they lose
 * focus. Buttons and menu items send navigation effects, resend the verification email or start a
 * save. updateView writes each new state back into the widgets. A division chosen on another
 * screen comes back as a DivisionId result and is forwarded to selectDivision.
 */
package onekey.settings.accountprofile

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import databinding.AccountProfileBinding
import kotlinx.coroutines.launch
import observers.StatusBinder
import onekey.settings.accountprofile.AccountProfileNavigation.AccountProfileResults
import accountprofile.AccountProfileState
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import ui.onTextFieldFocusLost

class AccountProfileFragment(
  override val results: Results,
  viewModelFactory: AccountProfileViewModel.Factory
) : BaseBindingFragment<AccountProfileBinding>(),
    AcceptsResult<AccountProfileResults<*>>,
    ViewModelHost<AccountProfileBinding, AccountProfileViewModel, AccountProfileState> {

  /**
   * Created lazily in the fragment's ViewModelStore from the injected factory with empty creation
   * extras, so it survives configuration changes.
   */
  override val viewModel: AccountProfileViewModel by viewModels(
    extrasProducer = { CreationExtras.Empty },
    factoryProducer = { viewModelFactory.create() }
  )

  init {
    // Registered in init, before any view exists, so a division result delivered later still
    // reaches the view model as a Long ID.
    collectResults {
      collect(AccountProfileResults.DivisionId) { divisionId ->
        viewModel.selectDivision(divisionId)
      }
    }
  }

  override fun createBinding(
    inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean
  ): AccountProfileBinding {
    return AccountProfileBinding.inflate(inflater, parent, attach)
  }

  override fun AccountProfileBinding.addViewListeners() {
    // Values are committed only when a field loses focus, not on every keystroke.
    txtFirstName.onTextFieldFocusLost { viewModel.setFirstName(it) }
    txtLastName.onTextFieldFocusLost { viewModel.setLastName(it) }
    txtTitle.onTextFieldFocusLost { viewModel.setTitle(it) }
    txtPhone.onTextFieldFocusLost { viewModel.setPhone(it) }

    arrowButton.setOnClickListener {
      viewModel.sendViewEffect(viewModel.navigation.getDivisionPicker())
    }

    arrowButton1.setOnClickListener {
      viewModel.sendViewEffect(viewModel.navigation.changeEmail)
    }

    button1.setOnClickListener {
      viewModel.sendViewEffect(viewModel.navigation.searchableDivisionList)
    }
    button.setOnClickListener {
      // Clearing focus first lets the focused field's focus-lost listener hand over its text
      // before saveProfile runs.
      root.clearFocus()
      viewModel.launch { viewModel.saveProfile() }
    }

    button2.setOnClickListener {
      viewModel.resendVerificationEmail()
    }
  }

  override fun AccountProfileBinding.updateView(viewState: AccountProfileState) {
    val binding = this
    // Every field is rewritten on each state update, so the state is the source of truth for what
    // is shown.
    binding.txtFirstName.setText(viewState.firstName)
    binding.txtLastName.setText(viewState.lastName)
    binding.txtTitle.setText(viewState.title)
    binding.txtPhone.setText(viewState.phoneNumber)

    // The division picker's button shows the division's name.
    binding.arrowButton.setButtonValue(viewState.displayName)
    binding.arrowButton1.setButtonValue(viewState.email)

    binding.profileImage.apply {
      setUserInitials(viewState.initials)
      setProfileImage(viewState.avatarUrl)
    }
    // The verify-email row appears only while the email is unverified.
    StatusBinder.setVisible(binding.llVerifyEmail, !viewState.isEmailVerified)
  }

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    menuInflater.inflate(R.menu.account_profile, menu)
    super.onCreateMenu(menu, menuInflater)
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    // Returns true for the items handled here and passes any other item to the superclass.
    return when (menuItem.itemId) {
      android.R.id.home -> {
        val profileViewModel = viewModel
        profileViewModel.sendViewEffect(profileViewModel.navigation.finish)
        true
      }

      R.id.menuSave -> {
        // The binding can be null here, so the safe calls skip clearing focus when no view exists.
        // The save follows the same steps as the save button.
        viewBinding.binding?.root?.clearFocus()
        val profileViewModel = viewModel
        profileViewModel.launch { profileViewModel.saveProfile() }
        true
      }

      else -> super.onMenuItemSelected(menuItem)
    }
  }

  override fun onPause() {
    // Clearing focus on pause commits an edit still in progress before the screen leaves the
    // foreground.
    viewBinding.binding?.root?.clearFocus()
    super.onPause()
  }

  override fun onViewModelInitialized() {
    // Observed with the fragment as lifecycle owner, and each event is shown through showMessage.
    viewModel.events.observe(this) { showMessage(it) }
  }

  override val title: String
    get() = getString(R.string.account_profile_title)
}
