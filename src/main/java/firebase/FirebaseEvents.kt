package firebase

/** The people screens' analytics events. */
object FirebaseEvents {
    object People {
        object DeleteConfirmation : FirebaseEvent("people_delete_confirmation")
        object PersonDeleted : FirebaseEvent("people_person_deleted")
        object PersonUpdated : FirebaseEvent("people_person_updated")
        object PersonAdded : FirebaseEvent("people_person_added")
    }
}
