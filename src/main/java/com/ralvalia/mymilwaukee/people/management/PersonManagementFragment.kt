/*
 * Shows one person's profile for editing and forwards every user action to a view model. The view
 * model pushes a PersonManagementViewState that updateView writes into the fields and buttons.
 * Separate streams switch the save buttons, initials, keyboard and role message. Text fields
 * report their values only when they lose focus, so clearing focus before a save or a pause
 * matters. Results from other screens (email change, division, role) are collected and passed to
 * matching view model handlers.
 */
package com.ralvalia.mymilwaukee.people.management

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentPersonManagementBinding
import extensions.visibleIf
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * Results and the view model source come in through the constructor, so whatever creates this
 * fragment must supply both.
 */
class PersonManagementFragment(
    override val results: Results,
    viewModelSource: PersonManagementViewModel.Source
) : BaseBindingFragment<FragmentPersonManagementBinding>(),
    ViewModelHost<FragmentPersonManagementBinding, PersonManagementViewModel, PersonManagementViewState>,
    AcceptsResult<PersonManagementNavigation.PersonManagementResults<*>> {

    // The factory comes from the view model source; creation extras are always empty.
    override val viewModel: PersonManagementViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() }
    )

    /**
     * Each collect call maps one result type to one view model handler. The viewModels delegate is
     * lazy, so the view model is resolved only when an event reaches a handler.
     */
    val resultJob = collectResults {
        collect(PersonManagementNavigation.PersonManagementResults.ChangeEmailResult) { event ->
            viewModel.onChangeEmailEvent(event)
        }
        collect(PersonManagementNavigation.PersonManagementResults.DivisionIdResult) { divisionId ->
            viewModel.onDivisionSelected(divisionId)
        }
        collect(PersonManagementNavigation.PersonManagementResults.AssignedRoleResult) { userRole ->
            viewModel.onRoleAssigned(userRole)
        }
    }

    /** Hands an employee ID typed in its field to the view model. */
    class EmployeeIdChangeHandler(private val fragment: PersonManagementFragment) : (String) -> Unit {
        /**
         * The text is passed through unchanged; no trimming or checking happens here.
         */
        override fun invoke(text: String) = fragment.viewModel.onEmployeeIdChanged(text)
    }

    /**
     * This title stays fixed, while updateView sets the action bar title from viewState.titleId on
     * every update.
     */
    override val title: String
        get() = getString(R.string.add_person)

    override fun onMenuClosed(menu: Menu) {}

    /**
     * The Up arrow (android.R.id.home) goes to the view model's back navigation and consumes the
     * event; every other item falls through to the base class.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            true
        } else {
            super.onMenuItemSelected(menuItem)
        }
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentPersonManagementBinding {
        return FragmentPersonManagementBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * Every field and button is rewritten from the state on each call. Text typed into a
     * still-focused field would be overwritten unless focus is cleared first. Email appears twice:
     * as editable text in etEmail and as the label of btnEmailValue. The visibility flags decide
     * which one the user sees.
     */
    override fun FragmentPersonManagementBinding.updateView(viewState: PersonManagementViewState) {
        ivProfile.setProfileImage(viewState.imageUrl)
        etFirstName.setText(viewState.firstName)
        etLastName.setText(viewState.lastName)
        etEmail.setText(viewState.email)
        etEmail.visibleIf(viewState.emailInputVisible)
        etPhone.setText(viewState.phoneNumber)
        etEmployeeId.setText(viewState.employeeId)
        btnEmail.visibleIf(viewState.emailButtonVisible)
        btnEmail.isEnabled = viewState.emailButtonEnabled
        btnEmailValue.text = viewState.email
        btnDivision.setButtonValue(viewState.divisionName)
        btnSave.visibleIf(viewState.saveVisible)
        btnCancel.visibleIf(viewState.cancelVisible)
        btnDelete.visibleIf(viewState.deleteVisible)
        btnDelete.text = viewState.deleteButtonText
        btnDeactivate.visibleIf(viewState.deactivateVisible)
        btnReactivate.visibleIf(viewState.reactivateVisible)
        btnAssignedRole.visibleIf(viewState.assignedRoleVisible)
        btnAssignedRole.setButtonValue(viewState.roleName)
        btnSave.text = getString(viewState.saveButtonResourceId)
        btnEula.visibleIf(viewState.eulaButtonVisible)

        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(viewState.titleId)
    }

    /**
     * Clearing focus here hands a field still being typed to the view model before the resume
     * shows the view state again.
     */
    override fun onPause() {
        // When the view is already gone the binding is null and nothing is cleared.
        viewBinding.binding?.root?.clearFocus()
        super.onPause()
    }

    override fun onViewModelInitialized() {
        // Without a binding the method returns at once and registers none of the observers below.
        with(viewBinding.binding ?: return) {
            // Observing with the view lifecycle owner stops delivery once the view is destroyed.
            // The root's window token identifies the window whose keyboard is hidden, and 0 passes
            // no extra flags.
            viewModel.getHideKeyboard().observe(this@PersonManagementFragment.viewLifecycleOwner) {
                root.context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(root.windowToken, 0)
            }
            // One flag governs save, deactivate and reactivate together, so none of them can be
            // tapped while the others are disabled.
            viewModel.enableSaveButton.observe { enabled ->
                btnSave.isEnabled = enabled
                btnDeactivate.isEnabled = enabled
                btnReactivate.isEnabled = enabled
            }
            viewModel.getPersonInitials().observe { initials ->
                ivProfile.setUserInitials(initials)
            }
            viewModel.getEmailRoleMessageVisible().observe { visible ->
                tvEmailRoleMessage.visibleIf(visible)
            }
        }
    }

    /**
     * Text fields report their value to the view model only when they lose focus, not on each
     * keystroke. A value still being typed reaches the view model only after something clears the
     * focus.
     */
    override fun FragmentPersonManagementBinding.addViewListeners() {
        etFirstName.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onFirstNameChanged(etFirstName.textField.text.toString())
        }
        etLastName.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onLastNameChanged(etLastName.textField.text.toString())
        }
        etPhone.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onPhoneChanged(etPhone.textField.text.toString())
        }
        etEmail.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onEmailChanged(etEmail.textField.text.toString())
        }
        etEmployeeId.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onEmployeeIdChanged(etEmployeeId.textField.text.toString())
        }
        btnEmail.setOnClickListener {
            viewModel.onEmailClicked()
        }
        btnDivision.setOnClickListener {
            viewModel.onDivisionClicked()
        }
        btnChangeImage.setOnClickListener {
            viewModel.onChangeImageClicked()
        }
        btnSave.setOnClickListener {
            // A tap on the button leaves the focus in a field: clearing it hands the typed text on first.
            root.clearFocus()
            // This runs after clearFocus, so the focus-loss listener has already sent the last
            // typed value before the save starts.
            viewModel.onSaveClicked()
        }
        btnCancel.setOnClickListener {
            viewModel.onCancelClicked()
        }
        btnDelete.setOnClickListener {
            viewModel.onDeleteClicked()
        }
        btnDeactivate.setOnClickListener {
            viewModel.onDeactivateClicked()
        }
        btnReactivate.setOnClickListener {
            viewModel.onReactivateClicked()
        }
        btnAssignedRole.setOnClickListener {
            viewModel.onAssignedRoleClicked()
        }
        btnEula.setOnClickListener {
            viewModel.onEulaClicked()
        }
    }
}
