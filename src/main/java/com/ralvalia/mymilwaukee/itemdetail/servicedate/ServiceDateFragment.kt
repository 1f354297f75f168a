/*
 * Screen for editing an inventory item's service date and alert frequency, with its state and
 * actions held in a ServiceDateViewModel obtained through tangleViewModel. A coroutine started at
 * construction collects the view model's alert frequency list and rebuilds one radio button per
 * entry. updateView applies the date text and the delete button's visibility from each view state.
 * Taps on the date button, the delete button, the radio group and the menu are forwarded to view
 * model methods, and back-press events from the view model also go to onNavigateBack.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicedate

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentServiceDateBinding
import com.ralvalia.mymilwaukee.itemdetail.servicedate.ServiceDateViewModel.ServiceDateViewState
import app.util4.BaseBindingFragment
import alert.frequency.AlertFrequency
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rolepermissions.RolePermissions
import ui.screen.ViewModelHost
import tangle.viewmodel.fragment.tangleViewModel
import views.setVisible

class ServiceDateFragment(
    private val accountPermissions: RolePermissions
) : BaseBindingFragment<FragmentServiceDateBinding>(),
    ViewModelHost<FragmentServiceDateBinding, ServiceDateViewModel, ServiceDateViewState> {

    interface Factory {
        fun create(inventoryItemIdParam: Int): ServiceDateFragment
    }

    override val viewModel: ServiceDateViewModel by tangleViewModel()

    init {
        // Collection starts in init, before any view exists; createFrequencies draws nothing while
        // the binding is null, so buttons appear only for a list emitted once the view is bound.
        coroutineScope.launch {
            viewModel.alertFrequenciesFlow
                .onEach { createFrequencies(it) }
                .collect()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentServiceDateBinding {
        return FragmentServiceDateBinding.inflate(inflater, parent, attachToRoot)
    }

    override val title: String get() = getString(R.string.service_date)

    override fun FragmentServiceDateBinding.updateView(viewState: ServiceDateViewState) {
        vabServiceDate.setButtonValue(viewState.getServiceDateString())
        btnDelete.setVisible(viewState.getDeleteButtonVisible())
    }

    private fun createFrequencies(frequencies: List<AlertFrequency>) {
        viewBinding.binding?.let { binding ->
            binding.rgFrequencies.removeAllViews()
            frequencies.forEach {
                val radio = RadioButton(context)
                radio.text = it.alertFrequencyName
                // The frequency id doubles as the view id, which is how the checked-change
                // listener recovers the chosen frequency from checkedRadioButtonId.
                radio.id = it.alertFrequencyId
                // Buttons can be changed only when the view model allows inventory edits and the
                // account may print labels; otherwise they show the current choice without
                // allowing a change.
                radio.isEnabled = viewModel.canEditInventory && accountPermissions.canPrintLabels()
                // The null check keeps an item with no frequency from matching any entry, so no
                // button starts checked.
                radio.isChecked = viewModel.viewState.alertFrequencyId != null && it.alertFrequencyId == viewModel.viewState.alertFrequencyId

                binding.rgFrequencies.addView(radio)
            }
        }
    }

    override fun FragmentServiceDateBinding.addViewListeners() {
        btnDelete.setOnClickListener {
            viewModel.verifyDeletionRequest()
        }
        vabServiceDate.setOnClickListener {
            viewModel.showServiceDateDialog()
        }
        rgFrequencies.setOnCheckedChangeListener { radioGroup, index ->
            val checkedRadioId = radioGroup.checkedRadioButtonId
            // The button is looked up through the activity's view tree; if none is found, or it is
            // not checked (for example an id of -1 after the group is cleared), no update is sent.
            val radioButton = activity?.findViewById<View>(checkedRadioId) as RadioButton?
            if (radioButton?.isChecked == true) {
                viewModel.updateAlertFrequency(checkedRadioId)
            }
        }
    }

    override fun onViewModelInitialized() {
        viewModel.backPressed.observe(this) {
            viewModel.onNavigateBack()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.basic_save_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Home and save are consumed and return true; any other item goes to the superclass and
        // its result is returned.
        when (menuItem.itemId) {
            android.R.id.home -> viewModel.onNavigateBack()
            R.id.action_save -> viewModel.save()
            else -> return super.onMenuItemSelected(menuItem)
        }
        return true
    }

    override fun onPrepareMenu(menu: Menu) {
        // Do nothing
    }

    override fun onMenuClosed(menu: Menu) {
        // Do nothing
    }
}
