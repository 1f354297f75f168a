/*
 * Stores one configuration version string per id in SharedPreferences and rebuilds a Configuration
 * from that string and the id on read.
 */
package localdata

import android.content.SharedPreferences
import config.Configuration

/** The configuration kept on the device, one per id, in [preferences]. */
class LocalDataSource(private val preferences: SharedPreferences) {
    /**
     * An id with no stored key gives null rather than a Configuration.
     */
    suspend fun getConfiguration(id: Int): Configuration? =
        if (preferences.contains(key(id))) Configuration(preferences.getString(key(id), null), id) else null

    suspend fun insert(configuration: Configuration) {
        preferences.edit().putString(key(configuration.id), configuration.version).apply()
    }

    /**
     * Id 7, for example, is kept under configuration_version_7.
     */
    private fun key(id: Int) = "configuration_version_$id"
}
