package com.ralvalia.mymilwaukee.itemdetail.notes

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel.ObservableViewState
import com.ralvalia.onekey.core.util.extension.getFormattedDateTimeLocalString
import factory.ViewModelFactoryBase
import inventory.InventoryItemNotes
import kotlinx.coroutines.launch
import rolepermissions.RolePermissions
import scope.CoroutineScope2

/**
 * The item's notes, newest first, as they are stored; each resume fetches them from the backend again. A
 * user who may edit the inventory adds notes; a tapped note opens in the editor.
 */
class NoteListViewModel(
    coroutineScope: CoroutineScope2,
    private val navigation: NoteListNavigation,
    private val inventoryItemNotes: InventoryItemNotes,
    private val accountPermissions: RolePermissions,
    private val itemId: Int,
) : ActivityAwareViewModel<NoteListViewState>(coroutineScope) {

    override val viewState = NoteListViewStateImpl()

    init {
        launch {
            inventoryItemNotes.observeNotes(itemId).collect { notes ->
                viewState.notes = notes.map { NoteSummary(it.id, it.text, it.createdOn?.getFormattedDateTimeLocalString() ?: "") }
            }
        }
    }

    override suspend fun onResume() {
        super.onResume()
        viewState.showAddButton = accountPermissions.canEditInventory()
        inventoryItemNotes.refresh(itemId).await()
    }

    fun onAddClicked() {
        sendViewEffect(navigation.noteAddEdit(itemId.toString(), null))
    }

    fun onNoteItemClicked(note: NoteSummary) {
        sendViewEffect(navigation.noteAddEdit(null, note.id.toInt()))
    }

    inner class NoteListViewStateImpl : NoteListViewState {
        override var notes by ObservableViewState(emptyList<NoteSummary>())
        override var showAddButton by ObservableViewState(false)
    }

    /** Builds the factory for the item's list. */
    interface Source : ViewModelFactoryBase<NoteListViewModel> {
        fun create(itemId: Int): ViewModelProvider.Factory
    }
}
