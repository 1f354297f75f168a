/*
 * Keeps three sync times in shared preferences as epoch milliseconds, one key each. Setting null
 * removes the key, and a missing key reads back as null.
 */
package prefs

import android.content.SharedPreferences
import java.util.Date

/** When the bulk sync's last page, notifications and locations were fetched; null when they are to be fetched in full. */
class SyncPrefs(private val preferences: SharedPreferences) {
    fun getLastPageTime(): Date? = get(LAST_PAGE_TIME)

    fun setLastPageTime(time: Date?) = set(LAST_PAGE_TIME, time)

    fun getNotificationsSyncTime(): Date? = get(NOTIFICATIONS_SYNC_TIME)

    fun setNotificationsSyncTime(time: Date?) = set(NOTIFICATIONS_SYNC_TIME, time)

    fun getLocationsSyncTime(): Date? = get(LOCATIONS_SYNC_TIME)

    fun setLocationsSyncTime(time: Date?) = set(LOCATIONS_SYNC_TIME, time)

    /**
     * A missing key reads as -1, and any negative value becomes null, so a time before the epoch
     * reads the same as no time at all.
     */
    private fun get(key: String) = preferences.getLong(key, -1).takeIf { it >= 0 }?.let { Date(it) }

    /**
     * apply updates the in-memory values at once and writes to disk later, so a read right after a
     * set already sees the new time.
     */
    private fun set(key: String, time: Date?) = preferences.edit().apply { if (time == null) remove(key) else putLong(key, time.time) }.apply()

    private companion object {
        const val LAST_PAGE_TIME = "bulk_last_page_time"
        const val NOTIFICATIONS_SYNC_TIME = "bulk_notifications_sync_time"
        const val LOCATIONS_SYNC_TIME = "bulk_locations_sync_time"
    }
}
