/*
 * Shows the convert-place screen, where the user picks one of three kinds of place (project job,
 * home base or vehicle) and then submits or deletes. Each radio button and menu row sends its
 * choice to ConvertPlaceViewModel. The view model publishes a ConvertPlaceViewState, and
 * updateView copies it back onto the radio buttons, the buttons and the action bar title. The view
 * model is built lazily from the injected Source, so viewModelSource must be ready before
 * viewModel is first read.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.convertplace

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentPlaceConvertBinding
import extensions.applyVisibility
import ui.screen.ViewModelHost

/**
 * The fragment takes its dependency through the constructor, so something other than the default
 * no-argument fragment constructor has to create it.
 */
class ConvertPlaceFragment(
    viewModelSource: ConvertPlaceViewModel.Source
) : BaseBindingFragment<FragmentPlaceConvertBinding>(), ViewModelHost<FragmentPlaceConvertBinding, ConvertPlaceViewModel, ConvertPlaceViewModel.ConvertPlaceViewState> {

    // The view model factory comes from the injected source.
    override val viewModel: ConvertPlaceViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() }
    )

    override val title: String?
        get() = getString(R.string.convert_place_title)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) = FragmentPlaceConvertBinding.inflate(inflater, parent, attachToRoot)

    /**
     * A radio listener calls the view model only when its button becomes checked, so unchecking
     * sends nothing. The menu rows call the same three selection methods unconditionally.
     */
    override fun FragmentPlaceConvertBinding.addViewListeners() {
        radioButtonProject.setOnCheckedChangeListener { _, isChecked -> if (isChecked) viewModel.onProjectJobSelected(true) }
        radioButtonHomeBase.setOnCheckedChangeListener { _, isChecked -> if (isChecked) viewModel.onHomeBaseSelected(true) }
        radioButtonVehicle.setOnCheckedChangeListener { _, isChecked -> if (isChecked) viewModel.onVehicleSelected(true) }
        menuProjectJob.setOnClickListener { viewModel.onProjectJobSelected(true) }
        menuHomeBase.setOnClickListener { viewModel.onHomeBaseSelected(true) }
        menuVehicle.setOnClickListener { viewModel.onVehicleSelected(true) }
        submitButton.setOnClickListener { viewModel.onSubmit() }
        deleteButton.setOnClickListener {
            viewModel.showDeleteConfirmation()
        }
    }

    /**
     * The menu is left as it is, and no items are added or changed here.
     */
    override fun onPrepareMenu(menu: Menu) {

    }

    /**
     * Observation starts only after the view model exists, which makes placeTransformation one
     * more source the fragment follows besides the view state.
     */
    override fun onViewModelInitialized() {
        observe(viewModel.placeTransformation)
    }

    /**
     * Only the up (home) item gets an action, which closes the screen through the view model. The
     * method returns true for every item, so each item counts as handled here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                viewModel.closeConvertPlace()
            }
        }
        return true
    }

    override fun onMenuClosed(menu: Menu) {
    }

    /**
     * When isChecked changes on a radio button, its listener fires with true and calls the
     * matching selection method again. The title falls back to the string resource when the
     * state's title is null. The cast assumes the host activity is an AppCompatActivity.
     */
    override fun FragmentPlaceConvertBinding.updateView(viewState: ConvertPlaceViewModel.ConvertPlaceViewState) {
        radioButtonProject.isChecked = viewState.projectJobSelected
        radioButtonHomeBase.isChecked = viewState.homeBaseSelected
        radioButtonVehicle.isChecked = viewState.vehicleSelected
        deleteButton.applyVisibility(viewState.deleteButtonVisibility)
        submitButton.isEnabled = viewState.enableSubmit

        (activity as AppCompatActivity).supportActionBar?.title = (viewState.title ?: getString(R.string.convert_place_title))
    }

}
