/*
 * What the note list draws: the item's note rows and whether Add note shows.
 */
package com.ralvalia.mymilwaukee.itemdetail.notes

import app.viewmodel.BaseViewModel.ViewState

interface NoteListViewState : ViewState {
    var notes: List<NoteSummary>
    var showAddButton: Boolean
}
