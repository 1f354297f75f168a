/*
 * Drives a screen that either adds a note to an inventory item or edits and deletes an existing
 * note. onResume picks the mode from params: an item id prepares a blank create request, otherwise
 * a note id loads the stored note. After that, inventoryItemNote or request records the mode, and
 * saveNote routes to updateNote or addNote depending on whether a note was loaded. Repository
 * calls run in launched coroutines and report back only through view effects: a progress message,
 * an error dialog, or a navigation pop on success.
 */
package com.ralvalia.mymilwaukee.itemdetail.notes.addedit

import alertdialog.DialogButton
import alertdialog.DialogFactory
import alertdialog.DialogState
import analytics.FirebaseLogger
import analytics.NoteEvent
import androidx.lifecycle.ViewModelProvider
import api.ApiStatus
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.extension.getFormattedDateLocalString
import com.ralvalia.onekey.core.util.extension.getFormattedDateTimeLocalString
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.NetworkMonitor
import app.core.Result
import effects.LoadState
import effects.ViewEffect
import factory.ViewModelFactoryBase
import graphics.ColorSpec
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notes.InventoryItemNotesRepository
import onekey.inventory.notes.data.core.InventoryItemNote
import onekey.inventory.notes.data.core.InventoryItemNoteRequest
import scope.AppCoroutineScope
import app.ui.components.ColorPalette
import time.DateProvider
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel.ObservableViewState

class NoteAddEditViewModel(
    coroutineScope: AppCoroutineScope,
    private val navigation: NoteAddEditNavigation,
    val inventoryItemNotes: InventoryItemNotesRepository,
    val apiStatus: ApiStatus,
    val network: NetworkMonitor,
    val firebase: FirebaseLogger,
    val dateProvider: DateProvider,
    private val resourceProvider: ResourceProvider,
    var params: NoteAddEditParams,
) : ActivityAwareViewModel<NoteAddEditViewState>(coroutineScope) {

    /**
     * Each field starts at the default given in NoteAddEditViewStateImpl until onResume sets the
     * title and date.
     */
    override val viewState = NoteAddEditViewStateImpl()

    /**
     * Set only by loadNote when the note exists. While it is non-null, the delete button can
     * appear and saving becomes an update.
     */
    internal var inventoryItemNote: InventoryItemNote? = null
    /**
     * Set only by setUpNewNote. addNote copies it with the typed text, and does nothing while it
     * is null.
     */
    internal var request: InventoryItemNoteRequest? = null

    override suspend fun onResume() {
        super.onResume()

        // The item id is checked first, so when both ids are present the screen opens in add mode
        // and the note id is ignored. With neither id, nothing is set up.
        val intId = params.itemId?.toInt()
        if (intId != null) {
            setUpNewNote(InventoryItemNoteRequest(text = "", inventoryItemId = intId))
        } else {
            val id = params.noteId
            if (id != null) {
                loadNote(id.toString())
            }
        }
    }

    internal suspend fun loadNote(id: String) {
        // If the repository returns null, no state changes and the title stays null.
        val note = inventoryItemNotes.get(id).await()

        // at this point the request is null so we need make the save a update instead of an add
        if (note != null) {
            // The stored text is shown on the first load only; later resumes keep what was typed.
            if (inventoryItemNote == null) viewState.noteText = note.text
            // This must be assigned before setShowDeleteButton runs, because that method reads it.
            inventoryItemNote = note
            // A note with no creation time shows an empty string.
            viewState.createdOn = note.createdOn?.getFormattedDateTimeLocalString() ?: ""
            viewState.fragmentTitleId = R.string.note_edit_title
            setShowDeleteButton()
        }
    }

    internal fun setUpNewNote(newRequest: InventoryItemNoteRequest) {
        request = newRequest
        // New notes show only today's date, while loaded notes show date and time.
        viewState.createdOn = dateProvider.now().getFormattedDateLocalString()
        viewState.fragmentTitleId = R.string.add_note
    }

    internal fun setShowDeleteButton() {
        // This is evaluated only when a note loads, so a later change in connectivity does not
        // update the button from this class.
        viewState.showDeleteButton =
            inventoryItemNote != null && !apiStatus.isOffline() && network.connected
    }

    internal fun deleteNote(note: InventoryItemNote): Job {
        return launch {
            // On Error the dialog shows the message carried by the result, and on Failure it falls
            // back to the generic delete error string. Unlike add and update, no progress message
            // is sent here.
            when (val result = inventoryItemNotes.delete(note).await()) {
                is Result.Success<Unit> -> {
                    firebase.logEvent(NoteEvent.NoteActions.Delete.Success)
                    finish()
                }
                is Result.Error -> {
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resourceProvider,
                            result.errorMessage
                        )
                    )
                }
                is Result.Failure -> {
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resourceProvider,
                            resourceProvider.getString(R.string.note_delete_error)
                        )
                    )
                }
            }
        }
    }

    internal fun finish() {
        // Every successful repository call and back navigation leave the screen through this pop
        // effect.
        sendViewEffect(navigation.pop)
    }

    fun onDeleteClicked() {

        val deleteTitle = resourceProvider.getString(R.string.note_delete_title)
        val deleteMessage = resourceProvider.getString(R.string.note_delete_confirmation)
        val cancel = resourceProvider.getString(R.string.cancel)
        val deleteText = resourceProvider.getString(R.string.delete)

        // The cancel button has no click action. The delete button reads inventoryItemNote at
        // click time and does nothing if it is null.
        val deleteButtons = listOf(
            DialogButton(text = cancel),
            DialogButton(
                text = deleteText,
                textColor = ColorSpec(ColorPalette.level16),
                onClick = {
                    inventoryItemNote?.let { deleteNote(it) }
                }
            )
        )

        sendViewEffect(
            DialogState(
                title = deleteTitle,
                message = deleteMessage,
                buttons = deleteButtons
            )
        )
    }

    internal fun updateNote(note: InventoryItemNote, newText: String): Job {
        return launch {
            // A note without an item id ends the job silently, before any progress message or
            // dialog is sent.
            val inventoryId = note.inventoryItemId?.toInt() ?: return@launch

            // The progress message shown here is hidden after the result is handled, on every
            // outcome, including after a successful pop.
            sendViewEffect(LoadState.TextMessage(null))
            val request = InventoryItemNoteRequest(
                text = newText,
                inventoryItemId = inventoryId
            )

            // The note keeps its id, and the request carries the new text with the note's own item
            // id.
            when (val result = inventoryItemNotes.update(note.id, request).await()) {
                is Result.Success<Unit> -> {
                    firebase.logEvent(NoteEvent.NoteActions.Update.Success)
                    finish()
                }
                is Result.Error -> {
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resourceProvider,
                            result.errorMessage
                        )
                    )
                }
                is Result.Failure -> {
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resourceProvider,
                            resourceProvider.getString(R.string.note_save_error)
                        )
                    )
                }
            }
            sendViewEffect(LoadState.ProgressMessageType.Hide)
        }
    }

    internal fun addNote(noteText: String): Job {
        return launch {
            val localRequest = request ?: return@launch
            sendViewEffect(LoadState.TextMessage(null))
            // Only the text is replaced. The item id comes from the request built in onResume.
            val newRequest = localRequest.copy(text = noteText)
            when (val result = inventoryItemNotes.create(newRequest).await()) {
                is Result.Success<InventoryItemNote> -> {
                    firebase.logEvent(NoteEvent.NoteActions.Add.Success)
                    finish()
                }
                is Result.Error -> {
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resourceProvider,
                            result.errorMessage
                        )
                    )
                }
                is Result.Failure -> {
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resourceProvider,
                            resourceProvider.getString(R.string.note_save_error)
                        )
                    )
                }
            }
            sendViewEffect(LoadState.ProgressMessageType.Hide)
        }
    }

    fun onSaveClicked(noteText: String) {
        // The keyboard is hidden whether or not the save goes ahead.
        sendViewEffect(ViewEffect.HideKeyboard)

        // Trimming happens before both the check and the save: "  milk " is saved as "milk", and "
        // " counts as empty and opens the required-text dialog.
        val text = noteText.trim()

        if (text.isEmpty()) {
            val title = resourceProvider.getString(R.string.note_text_required_title)
            val message = resourceProvider.getString(R.string.note_text_required_message)
            val ok = resourceProvider.getString(R.string.action_ok)

            sendViewEffect(
                DialogState(
                    title = title,
                    message = message,
                    buttons = listOf(DialogButton(ok))
                )
            )
        } else {
            saveNote(text)
        }
    }

    internal fun saveNote(noteText: String) {
        val localNote = inventoryItemNote

        // After loadNote found a note, this calls updateNote. After setUpNewNote, it calls
        // addNote. With neither set, addNote ends without any effect.
        if (localNote != null) {
            updateNote(localNote, noteText)
        } else {
            addNote(noteText)
        }
    }

    fun onNavigateBack() {
        finish()
    }

    /**
     * fragmentTitleId stays null until onResume chooses a mode.
     */
    inner class NoteAddEditViewStateImpl : NoteAddEditViewState {
        override var createdOn by ObservableViewState("")
        override var noteText by ObservableViewState("")
        override var showDeleteButton by ObservableViewState(false)
        override var fragmentTitleId by ObservableViewState<Int?>(null)
    }

    /**
     * create builds a ViewModelProvider.Factory bound to the given params.
     */
    interface Source : ViewModelFactoryBase<NoteAddEditViewModel> {
        fun create(params: NoteAddEditParams): ViewModelProvider.Factory
    }
}
