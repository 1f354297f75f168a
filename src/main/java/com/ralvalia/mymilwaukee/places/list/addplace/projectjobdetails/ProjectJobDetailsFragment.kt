/*
 * Renders the form for a place's project and job details from a view state and forwards user
 * actions to a view model built from the injected source. Data flows one way: the view model's
 * view state drives updateView, while clicks, focus loss on the phone field and a division id
 * returned from another screen go back as view model calls. The phone field hands its text over
 * only when it loses focus, so the submit and pause paths clear focus before they call the view
 * model.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentProjectJobDetailsBinding
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsNavigation.ProjectJobDetailsResults
import extensions.bind
import javax.inject.Inject
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

class ProjectJobDetailsFragment @Inject constructor(
    viewModelSource: ProjectJobDetailsViewModel.Source,
    override val results: Results
) : BaseBindingFragment<FragmentProjectJobDetailsBinding>(), ViewModelHost<FragmentProjectJobDetailsBinding, ProjectJobDetailsViewModel, ProjectJobDetailsViewState>, AcceptsResult<ProjectJobDetailsResults<*>>  {

    /**
     * The factory comes from the injected source each time one is needed, and the creation extras
     * are empty rather than the fragment's defaults.
     */
    override val viewModel: ProjectJobDetailsViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() }
    )

    override val title: String get() = getString(R.string.place_add_project_job_title)

    // Toolbar "up" button goes back
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        android.R.id.home -> {
            viewModel.navigateBack()
            true
        }
        else -> super.onMenuItemSelected(menuItem)
    }

    /**
     * Subscribes to the division id result as the fragment is constructed; each id delivered is
     * passed straight to the view model.
     */
    val resultJob: AcceptsResult.DelegatingJob = collectResults {
        collect(ProjectJobDetailsResults.DivisionIdResult) { divisionId ->
            viewModel.onDivisionSelected(divisionId)
        }
    }

    /**
     * A null phone, division or date leaves that view as it is, so it never blanks text already
     * shown; the people row always gets text, falling back to the none string, plus a count line.
     */
    override fun FragmentProjectJobDetailsBinding.updateView(viewState: ProjectJobDetailsViewState) {
        viewState.phoneNumber?.let { phoneNumber.setEntryText(it) }
        viewState.divisionName?.let { divisionName.setMenuListItemText(it) }
        viewState.startDateText?.let { startDate.setMenuListItemText(it) }
        viewState.endDateText?.let { endDate.setMenuListItemText(it) }
        assignedPeople.setMenuListItemText(viewState.peopleDescription ?: getString(R.string.place_people_none))
        assignedPeople.setMenuSecondaryItemTextView(getString(R.string.place_people_with_number, viewState.peopleCount))
        addImage.bind(viewState.addImageVisible)
        modifyImage.bind(viewState.modifyImageVisible)
        // A non-null value is read as a file path and decoded on the calling thread; with no value
        // the placeholder drawable is shown.
        viewState.placeImageUrl?.let {
            placeImage.setImageBitmap(BitmapFactory.decodeFile(it))
        } ?: run {
            placeImage.setImageResource(R.drawable.ic_otherplaceholder)
        }
    }

    /**
     * Clearing focus hands a field still being typed to the view model, and the phone is saved
     * into the request and the view state that the resume shows again.
     */
    override fun onPause() {
        viewBinding.binding?.root?.clearFocus()
        viewModel.updatePendingPlace()
        viewModel.viewState.phoneNumber = viewModel.phoneNumber
        super.onPause()
    }

    override fun onViewModelInitialized() { /* Do nothing */ }

    override fun FragmentProjectJobDetailsBinding.addViewListeners() {
        // Both date views share one handler, and the clicked view's id tells the view model which
        // date is being picked.
        startDate.setOnClickListener { viewModel.showDatePicker(it.id) }
        endDate.setOnClickListener { viewModel.showDatePicker(it.id) }
        divisionName.setOnClickListener { viewModel.divisionClicked() }
        assignedPeople.setOnClickListener { viewModel.peopleClicked() }
        addImage.setOnClickListener { viewModel.addImageClicked() }
        placeImageEditButton.setOnClickListener { viewModel.editImageClicked() }
        // A tap on the button leaves the focus in the phone: clearing it hands the typed text on first.
        btnSubmit.setOnClickListener { root.clearFocus(); viewModel.submitClicked() }
        btnSetLocation.setOnClickListener { viewModel.setLocationClicked() }
        btnCancel.setOnClickListener { viewModel.cancelClicked() }
        // Text reaches the view model only when focus leaves the field, so edits made while it
        // still has focus are not yet seen.
        phoneNumber.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.phoneNumberChanged(phoneNumber.textField.text.toString())
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentProjectJobDetailsBinding =
        FragmentProjectJobDetailsBinding.inflate(inflater, parent, attachToRoot)

}
