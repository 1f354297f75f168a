package session

/** The signed-in user's session, whose [userId] numbers the legacy profiles that the user saves. */
class AppSession(private val id: Int) {
    fun userId(): Int = id

    companion object {
        var current = AppSession(0)
    }
}
