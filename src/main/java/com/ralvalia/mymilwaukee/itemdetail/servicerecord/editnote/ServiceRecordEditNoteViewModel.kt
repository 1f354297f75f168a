/*
 * Holds and saves the note of one service record. Construction copies the record summary's notes
 * and a 350-character limit into the observable view state. The fragment passes typed text in
 * through noteChanged, and onSave or onDelete sends the current note to the repository, with a
 * loading effect shown around the call. The result becomes either an analytics event and a pop, or
 * an error dialog.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote

import analytics.AnalyticsEvent
import analytics.FirebaseLogger
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.toServiceRecordRequest
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import alertdialog.DialogFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import loading.LoadingEffect
import repository.ServiceRecordRepository
import app.core.Result
import scope.AppCoroutineScope
import app.viewmodel.BaseViewModel

class ServiceRecordEditNoteViewModel @Inject constructor(
    coroutineScope: AppCoroutineScope,
    private val navigation: ServiceRecordEditDraraLor,
    private val serviceRecords: ServiceRecordRepository,
    val firebase: FirebaseLogger,
    private val resourceProvider: ResourceProvider,
    private val serviceRecordSummaryParam: ServiceRecordSummary,
) : BaseViewModel<ServiceRecordEditNoteViewState>(coroutineScope) {

    /**
     * Declared above init so it exists when updateNote runs, since Kotlin runs property
     * initializers and init blocks in order.
     */
    private val viewStateImpl = ServiceRecordEditNoteViewStateImpl()
    /**
     * This is the text that gets saved. It is set from the field only when focus is lost, or
     * cleared by delete, each time with viewState.noteText.
     */
    var note: String = ""

    init {
        updateNote()
    }

    /**
     * Null text is ignored, leaving both the note and the shown text as they were.
     */
    fun noteChanged(text: String?) {
        if (text != null) {
            note = text
            viewStateImpl.noteText = text
        }
    }

    fun onNavigateBack() {
        sendViewEffect(navigation.pop)
    }

    /**
     * Clears the note and then saves at once, so the record is stored with empty notes and logged
     * as removed.
     */
    fun onDelete() {
        note = ""
        viewStateImpl.noteText = ""
        onSave()
    }

    fun onSave() = launch {
        // A missing id ends the save silently, with no loading, request or navigation.
        val serviceRecordId = serviceRecordSummaryParam.id ?: return@launch // No service record id
        val inventoryItemId = serviceRecordSummaryParam.inventoryItemId ?: return@launch // No inventory item id
        val serviceRecordRequest = serviceRecordSummaryParam.toServiceRecordRequest().copy(
            inventoryItemId = inventoryItemId,
            notes = note,
        )

        sendViewEffect(
            LoadingEffect.Show(null),
        )
        // The loading effect stays up until this await returns, and is then hidden whatever the
        // result.
        val result = serviceRecords.updateServiceRecord(serviceRecordId.toInt(), inventoryItemId.toInt(), serviceRecordRequest).await()

        sendViewEffect(
            LoadingEffect.Hide,
        )

        when (result) {
            is Result.Success -> {
                if (note.isNotEmpty()) {
                    firebase.logEvent(AnalyticsEvent.ServiceRecord.NoteUpdated)
                } else {
                    firebase.logEvent(AnalyticsEvent.ServiceRecord.NoteRemoved)
                }
                sendViewEffect(
                    navigation.pop,
                )
            }

            is Result.Error -> {
                sendViewEffect(
                    DialogFactory.errorDialog(resourceProvider, result.errorMessage)
                )
            }

            is Result.Failure -> {
                // A failure shows a fixed saving-error string rather than a message taken from the
                // result.
                sendViewEffect(
                    DialogFactory.errorDialog(resourceProvider, resourceProvider.getString(R.string.service_record_add_error_saving))
                )
            }
        }
    }

    internal fun updateNote() {
        note = serviceRecordSummaryParam.notes ?: ""
        viewStateImpl.noteText = serviceRecordSummaryParam.notes ?: ""
        // Example: null notes give an empty note and field, and the fragment then caps typed input
        // at 350 characters.
        viewStateImpl.noteMaxLength = 350
    }

    override val viewState: ServiceRecordEditNoteViewStateImpl get() = viewStateImpl

    inner class ServiceRecordEditNoteViewStateImpl : ServiceRecordEditNoteViewState {
        override var noteText: String by ObservableViewState("")

        override var noteMaxLength: Int by ObservableViewState(0)
    }
}
