package analytics

import firebase.FirebaseEvent

/** The analytics events of an item's notes, under the names that the note editor logs them by. */
object NoteEvent {
    object NoteActions {
        object Add { object Success : FirebaseEvent("note_add_success") }
        object Update { object Success : FirebaseEvent("note_update_success") }
        object Delete { object Success : FirebaseEvent("note_delete_success") }
    }
}
