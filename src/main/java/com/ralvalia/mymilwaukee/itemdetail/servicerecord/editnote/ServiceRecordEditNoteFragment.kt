package com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentServiceRecordEditNoteBinding
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import app.util4.BaseBindingFragment
import ui.screen.BaseScreen
import ui.screen.ViewEffectScreen
import ui.screen.ViewModelHost
import tangle.viewmodel.fragment.tangleViewModel

class ServiceRecordEditNoteFragment
    constructor(
    ) : BaseBindingFragment<FragmentServiceRecordEditNoteBinding>(),
        ViewModelHost<FragmentServiceRecordEditNoteBinding, ServiceRecordEditNoteViewModel, ServiceRecordEditNoteViewState> {
        // The view model takes a ServiceRecordSummary in its constructor, and the fragment's
        // Factory stores one in this fragment's arguments.
        override val viewModel by tangleViewModel<ServiceRecordEditNoteViewModel>()
        override val title get() = getString(R.string.service_record_edit_note_title)

        override fun onViewModelInitialized() {}

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToRoot: Boolean,
        ) = FragmentServiceRecordEditNoteBinding.inflate(
            inflater,
            parent,
            attachToRoot,
        )

        override fun updateView(viewState: ServiceRecordEditNoteViewState) = super<ViewModelHost>.updateView(viewState)

        override fun FragmentServiceRecordEditNoteBinding.addViewListeners() {
            btnDelete.setOnClickListener { viewModel.onDelete() }

            // Hands the edited text to the view model once the field loses focus
            etNoteText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        viewModel.noteChanged(etNoteText.text.toString())
                    }
                }
        }

        override fun FragmentServiceRecordEditNoteBinding.updateView(
            viewState: ServiceRecordEditNoteViewState,
        ) {
            // This rewrites the field from the state on every update, with the text typed as the
            // field last lost focus.
            etNoteText.setText(viewState.noteText)
            // The filter array is replaced as a whole, so any other filter on the field is
            // dropped. setText runs before this line, so on the first update a stored note longer
            // than noteMaxLength (350) still shows in full.
            etNoteText.filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(viewState.noteMaxLength),
                )
        }

        override fun onCreateMenu(
            menu: Menu,
            menuInflater: MenuInflater,
        ) {
            menuInflater.inflate(
                R.menu.item_save_menu,
                menu,
            )
            super.onCreateMenu(menu, menuInflater)
        }

        override fun onPrepareMenu(menu: Menu) {
            /* no-op*/
        }

        // Returning true marks the item as handled. Unknown items go to super.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
            when (menuItem.itemId) {
                R.id.addItemActionSave -> {
                    // A tap on the bar leaves the focus in the note: clearing it hands the typed text on first.
                    viewBinding.binding?.root?.clearFocus()
                    viewModel.onSave()
                    true
                }

                // The toolbar up arrow goes through the view model, which sends the same pop
                // effect used after a save.
                android.R.id.home -> {
                    viewModel.onNavigateBack()
                    true
                }

                else -> {
                    super.onMenuItemSelected(menuItem)
                }
            }

        override fun onMenuClosed(menu: Menu) {
            /* no-op*/
        }

        override fun onPause() {
            super.onPause()
            // Clearing focus hands the text still being typed to the view model before the resume
            // shows the view state again.
            viewBinding.binding?.root?.clearFocus()
        }

        // The caller passes in the summary to edit. The implementation puts it in the fragment's
        // arguments.
        interface Factory {
            fun create(
                serviceRecordSummaryParam: ServiceRecordSummary,
            ): ServiceRecordEditNoteFragment
        }
    }
