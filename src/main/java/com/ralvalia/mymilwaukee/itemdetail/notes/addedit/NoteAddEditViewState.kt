/*
 * Lists the fields that NoteAddEditViewModel writes while adding or editing a note.
 */
package com.ralvalia.mymilwaukee.itemdetail.notes.addedit

import app.viewmodel.BaseViewModel.ViewState

interface NoteAddEditViewState : ViewState {
    var createdOn: String
    var noteText: String
    var showDeleteButton: Boolean
    var fragmentTitleId: Int?
}
