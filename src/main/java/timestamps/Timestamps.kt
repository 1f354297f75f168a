package timestamps

import android.content.SharedPreferences
import java.util.Date

/** Times that the app keeps across starts: when the Play Store update prompt was last answered "No". */
class Timestamps(private val preferences: SharedPreferences) {
    fun lastPlayStoreIgnore(): Date? = preferences.getLong(LAST_PLAY_STORE_IGNORE, -1).takeIf { it >= 0 }?.let { Date(it) }

    fun saveLastPlayStoreIgnore(time: Date) = preferences.edit().putLong(LAST_PLAY_STORE_IGNORE, time.time).apply()

    private companion object {
        const val LAST_PLAY_STORE_IGNORE = "last_play_store_ignore"
    }
}
