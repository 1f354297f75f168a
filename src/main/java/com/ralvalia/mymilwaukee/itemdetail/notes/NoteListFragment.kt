/*
 * Hosts the note list's view model. The fragment's Int argument is the item id that the view
 * model's factory is built with. Taps on the button and the rows go to the view model, and each
 * view state redraws the whole list.
 */
package com.ralvalia.mymilwaukee.itemdetail.notes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentNoteListBinding
import extensions.bindVisibility
import ui.screen.ViewModelHost

/**
 * An item's notes (app.itemdetail.nav2.NoteListAction2), opened with the item's id: each row shows a note's
 * text and date and opens it in the editor; Add note opens the editor for a new note.
 */
class NoteListFragment(
    viewModelSource: NoteListViewModel.Source
) : BindingArgsFragment<FragmentNoteListBinding, Int>(),
    ViewModelHost<FragmentNoteListBinding, NoteListViewModel, NoteListViewState> {

    /**
     * The item id from the fragment's arguments, read by the factory producer below when the view
     * model is first created.
     */
    private val itemId: Int by arg()

    override val title: String
        get() = getString(R.string.item_notes)

    /**
     * Empty creation extras, since the factory from viewModelSource already holds the item id and
     * reads nothing from the extras.
     */
    override val viewModel: NoteListViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create(itemId) }
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentNoteListBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() = Unit

    override fun FragmentNoteListBinding.addViewListeners() {
        btnAddNote.setOnClickListener { viewModel.onAddClicked() }
        // The tapped position indexes the current view state's notes, so it matches only while the
        // adapter was built from that same list in updateView.
        lvNotes.setOnItemClickListener { _, _, position, _ -> viewModel.onNoteItemClicked(viewModel.viewState.notes[position]) }
    }

    override fun FragmentNoteListBinding.updateView(viewState: NoteListViewState) {
        // Each update sets a new adapter with two-line rows: the note's text, then its formatted
        // date, which is empty when the note has none.
        lvNotes.adapter = ArrayAdapter(lvNotes.context, android.R.layout.simple_list_item_1, viewState.notes.map { "${it.text}\n${it.createdOn}" })
        btnAddNote.bindVisibility(viewState.showAddButton)
    }
}
