package firebase

/** A person detail's analytics event: one of its buttons clicked, or adding a contact confirmed. */
class PersonDetailEvent(name: String) : FirebaseEvent("people_detail_$name")
