/*
 * Displays one service record. It writes each ServiceRecordDetailsViewState field into the
 * binding's views in updateView. Card and button taps, plus the toolbar home item, are forwarded
 * to view-model calls, so any state change comes back to the screen only as a new view state.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.details

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentServiceRecordDetailsBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ui.screen.ViewModelHost
import tangle.viewmodel.fragment.tangleViewModel
import views.setVisible

class ServiceRecordDetailsFragment :
    BaseBindingFragment<FragmentServiceRecordDetailsBinding>(),
    ViewModelHost<
        FragmentServiceRecordDetailsBinding,
        ServiceRecordDetailsViewModel,
        ServiceRecordDetailsViewState
        > {
    override val viewModel: ServiceRecordDetailsViewModel by tangleViewModel()

    // Launched at construction, so the flow is collected for as long as coroutineScope stays
    // active, independent of view creation.
    init {
        // Collects the inventory item flow without handling its values.
        coroutineScope.launch {
            viewModel.inventoryItemFlow.collect()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentServiceRecordDetailsBinding {
        return FragmentServiceRecordDetailsBinding.inflate(inflater, parent, attachToRoot)
    }

    override val title: String
        get() = getString(R.string.service_record_details_record_details)

    override fun onViewModelInitialized() {
        val viewModel = this.viewModel
        // Resolved from resources here and handed to the view model as its fallback details text.
        viewModel.defaultDetails = getString(R.string.service_record_details_default_string)
        // The binding is nullable; with no view attached, only defaultDetails is set and the
        // delete-card visibility waits for the next updateView.
        viewBinding.binding?.let { binding ->
            binding.cvDelete.setVisible(viewModel.viewState.deleteVisible)
        }
    }

    // Every view is overwritten on each call, so no field keeps a value from an earlier state.
    override fun FragmentServiceRecordDetailsBinding.updateView(
        viewState: ServiceRecordDetailsViewState,
    ) {
        tvServiceDate.text = viewState.serviceDateText
        tvServiceType.text = viewState.serviceTypeText
        tvCost.text = viewState.costText
        tvServicedBy.text = viewState.servicedBy
        cvDelete.setVisible(viewState.deleteVisible)
        cvNote.setVisible(viewState.noteVisible)
        tvNote.text = viewState.noteText
        cvAddNote.setVisible(viewState.addNoteButtonVisible)
        // The count is the single format argument, e.g. a size of 3 is substituted into the
        // resource string.
        tvAttachedDocuments.text = getString(
            R.string.service_record_attached_documents,
            viewState.attachedDocumentsSize,
        )
    }

    override fun FragmentServiceRecordDetailsBinding.addViewListeners() {
        // The card and the button both call onDeleteRecord, so either tap has the same effect.
        cvDelete.setOnClickListener { viewModel.onDeleteRecord() }
        btnDelete.setOnClickListener { viewModel.onDeleteRecord() }
        cvDetails.setOnClickListener { viewModel.onClickDetails() }
        // The note card, the add-note card and its button all call onClickNote, so editing and
        // adding a note share one entry point.
        cvNote.setOnClickListener {
            viewModel.onClickNote()
        }
        cvAddNote.setOnClickListener { viewModel.onClickNote() }
        btnAddNote.setOnClickListener { viewModel.onClickNote() }
        cvAttachedDocuments.setOnClickListener { viewModel.onAttachedDocumentsClicked() }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the home item is consumed here, returning true after requesting back navigation;
        // any other item falls through to the base class.
        return if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            true
        } else {
            super.onMenuItemSelected(menuItem)
        }
    }

    // Left empty: the menu is not changed before showing, and closing it triggers nothing.
    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuClosed(menu: Menu) {
    }

    // Builds the fragment from its params; ServiceRecordDetailsFragment_Factory_Impl stores them
    // in the fragment arguments.
    interface Factory {
        fun create(serviceRecordDetailParams: ServiceRecordDetailsParams): ServiceRecordDetailsFragment
    }
}
