package firebase

/** The kinds of event that [FirebaseEvent]'s typed form logs, by their names. */
enum class FirebaseEventType(val eventName: String) {
    /** A tool connected from an item's location history. */
    LocationHistory("location_history_connect"),
}
