package lastseen

import java.util.Date

/** When a tracked item was last seen, if it ever was. */
data class LastSeenRecord(private val lastSeen: Date?) {
    fun date(): Date? = lastSeen
}
