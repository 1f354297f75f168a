/*
 * Read-only contract for the details screen's display fields; ServiceRecordDetailsViewModel's
 * inner class provides the values and the setters.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.details

import app.viewmodel.BaseViewModel

interface ServiceRecordDetailsViewState : BaseViewModel.ViewState {
    val serviceDateText: String
    val serviceTypeText: String
    val costText: String
    val servicedBy: String
    val deleteVisible: Boolean
    val noteVisible: Boolean
    val noteText: String
    val addNoteButtonVisible: Boolean
    val attachedDocumentsSize: Int
}
