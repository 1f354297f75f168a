/*
 * Shows the screen where the user picks the kind of place to add: a job site, a home base or a
 * vehicle. The view model comes from the injected source and is created lazily on first access.
 * Taps on the three options and the toolbar home button are forwarded to the view model, which
 * handles what happens next. updateView does nothing, so state changes from the view model do not
 * alter this screen.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.choosetype

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentChoosePlaceTypeBinding
import ui.screen.ViewModelHost

class ChoosePlaceTypeFragment(
    viewModelSource: ChoosePlaceTypeViewModel.Source
) : BaseBindingFragment<FragmentChoosePlaceTypeBinding>(),
    ViewModelHost<FragmentChoosePlaceTypeBinding, ChoosePlaceTypeViewModel, ChoosePlaceTypeViewModel.ChoosePlaceTypeViewState> {
    // The view model is always built by the source's factory with empty creation extras
    override val viewModel: ChoosePlaceTypeViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() }
    )
    /**
     * Read through getString on every access, so it needs the fragment to be attached to a
     * context.
     */
    override val title get() = getString(R.string.places_add_menu)

    /**
     * Intentionally a no-op; the option views are static and no state is rendered.
     */
    override fun FragmentChoosePlaceTypeBinding.updateView(viewState: ChoosePlaceTypeViewModel.ChoosePlaceTypeViewState) = Unit

    /**
     * Each option view maps to one view model call: job site, base or vehicle.
     */
    override fun FragmentChoosePlaceTypeBinding.addViewListeners() {
        menuProjectJob.setOnClickListener { viewModel.createJobSite() }
        menuHomeBase.setOnClickListener { viewModel.createBase() }
        menuVehicle.setOnClickListener { viewModel.createVehicle() }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentChoosePlaceTypeBinding {
        // Inflates with the given parent and attach flag unchanged, so the caller decides whether
        // the root view is attached.
        val binding = FragmentChoosePlaceTypeBinding.inflate(inflater, parent, attachToRoot)
        return binding
    }

    override fun onViewModelInitialized() {
    }

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onMenuClosed(menu: Menu) {
    }

    /**
     * Only the home (up) button is consumed here and returns true; any other item falls back to
     * the superclass result.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> viewModel.navigateBack()
            else -> return super.onMenuItemSelected(menuItem)
        }
        return true
    }
}
