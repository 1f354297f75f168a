/*
 * Shows a form for a vehicle's make, model, year, license, division and image, sending user input
 * to VehicleDetailsViewModel and redrawing the form from its view state. Text fields report their
 * value only when they lose focus, so onPause and the submit button clear focus first. That way
 * typing still in progress reaches the view model before it saves or submits. The chosen division
 * arrives as a result collected by resultJob and is passed on to the view model. updateView
 * rewrites only fields whose state value is non-null.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.vehicle

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentVehicleDetailsBinding
import app.util4.BaseBindingFragment
import javax.inject.Inject
import screen.get
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import views.setVisible

class VehicleDetailsFragment @Inject constructor(
    viewModelSource: VehicleDetailsViewModel.Source,
    override val results: Results,
) : BaseBindingFragment<FragmentVehicleDetailsBinding>(),
    ViewModelHost<FragmentVehicleDetailsBinding, VehicleDetailsViewModel, VehicleDetailsViewModel.VehicleDetailsViewState>,
    AcceptsResult<VehicleDetailsNavigation.VehicleDetailResults<*>> {

    override val title: String get() = getString(R.string.place_add_vehicle_title)

    // The source supplies the factory that creates the view model
    override val viewModel: VehicleDetailsViewModel by get(viewModelSource) { create() }

    /**
     * Registers a handler for the division picker's result, so the selected id reaches
     * onDivisionSelected whenever that result is delivered.
     */
    val resultJob = collectResults {
        handle(VehicleDetailsNavigation.VehicleDetailResults.DivisionIdResult) { id ->
            viewModel.onDivisionSelected(id)
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    /**
     * The home (up) item triggers navigateBack and returns true to consume the event; every other
     * item falls through to the base handling.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = if (menuItem.itemId == android.R.id.home) {
        viewModel.navigateBack()
        true
    } else {
        super.onMenuItemSelected(menuItem)
    }

    override fun onMenuClosed(menu: Menu) {
    }

    /**
     * Clearing focus hands a field still being typed to the view model, and the inputs are saved
     * into the request that the resume shows again.
     */
    override fun onPause() {
        // The binding can be null when no view exists, and the safe calls then skip clearing
        // focus; saveInputs still runs.
        viewBinding.binding?.root?.clearFocus()
        viewModel.saveInputs()
        super.onPause()
    }

    override fun onViewModelInitialized() {
    }

    override fun FragmentVehicleDetailsBinding.addViewListeners() {
        // Clicks carry no local logic; each one only tells the view model which control was
        // tapped.
        divisionName.setOnClickListener { viewModel.divisionClicked() }
        addImage.setOnClickListener { viewModel.addImageClicked() }
        placeImageEditButton.setOnClickListener { viewModel.editImageClicked() }
        // A tap on the button leaves the focus in a field: clearing it hands the typed text on first.
        btnSubmit.setOnClickListener { root.clearFocus(); viewModel.submitClicked() }
        btnCancel.setOnClickListener { viewModel.cancelClicked() }
        // Values are pushed only on focus loss, not per keystroke, so the view model lacks text
        // still being edited until focus moves away.
        make.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.makeChanged(make.textField.text.toString())
        }
        model.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.modelChanged(model.textField.text.toString())
        }
        year.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.yearChanged(year.textField.text.toString())
        }
        license.textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.licenseChanged(license.textField.text.toString())
        }
    }

    // MARK: ViewBinding
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentVehicleDetailsBinding =
        FragmentVehicleDetailsBinding.inflate(inflater, parent, attachToRoot)

    // MARK: View State
    override fun FragmentVehicleDetailsBinding.updateView(viewState: VehicleDetailsViewModel.VehicleDetailsViewState) {
        // A null state value leaves the field's current text untouched, so the state cannot blank
        // a field by sending null.
        viewState.make?.let { make.setEntryText(it) }
        viewState.model?.let { model.setEntryText(it) }
        viewState.year?.let { year.setEntryText(it) }
        viewState.license?.let { license.setEntryText(it) }
        viewState.divisionName?.let { divisionName.setMenuListItemText(it) }

        // Add and modify image controls are toggled independently; both flags come straight from
        // the state.
        addImage.setVisible(viewState.addImageVisible)
        modifyImage.setVisible(viewState.modifyImageVisible)
        // placeImageUrl is read as a local file path and decoded here; the placeholder appears
        // only when that path is null.
        viewState.placeImageUrl?.let { placeImage.setImageBitmap(BitmapFactory.decodeFile(it)) } ?: run {
            placeImage.setImageResource(R.drawable.ic_otherplaceholder)
        }
    }
}
