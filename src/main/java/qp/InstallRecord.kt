package qp

import app.preferences.PreferenceStore
import java.util.Date

/**
 * When the app was first started after its installation; epoch zero until it is recorded.
 */
class InstallRecord(private val store: PreferenceStore) {

    fun installDate(): Date = Date(store.getValue(Long::class.javaObjectType, INSTALL_TIME) as Long? ?: 0L)

    fun setInstallTime(date: Date) = store.putValue(date.time, INSTALL_TIME)

    private companion object {
        const val INSTALL_TIME = "install_time"
    }
}
