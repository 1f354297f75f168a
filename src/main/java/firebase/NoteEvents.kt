package firebase

/** The analytics events of an item's notes. */
object NoteEvents {
    object AddSuccess : FirebaseEvent("note_add_success")
    object UpdateSuccess : FirebaseEvent("note_update_success")
    object DeleteSuccess : FirebaseEvent("note_delete_success")
}
