/*
 * State contract for the note screen, a BaseViewModel.ViewState with no members.
 */
package app.notes.ui

import app.viewmodel.BaseViewModel

interface NoteViewState : BaseViewModel.ViewState {

}
