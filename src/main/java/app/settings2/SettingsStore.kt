package app.settings2

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SettingsStore {
    val state: StateFlow<*>
    val status: Flow<String>

    fun addObserver(observer: SettingsObserver)
    fun saveDetails(firstName: String, lastName: String, cmp: String, feIn: String, date: Date, pt: String, ct: String, st: String)
    fun clearSession()
    fun setAutoRenew(isRenew: Boolean)
    fun setNotificationsEnabled(isEnabled: Boolean)
    fun setCmp(value: String)
    fun setExpiryDate(expiration: Date)
    fun setToken(value: String)

    fun getCmp(): String
    fun isActive(): Boolean
    fun isVerified(): Boolean

    fun getFirstName(): String
    fun getDisplayName() : String
    /**
     * This is the only getter here that may return null, so callers must handle a missing expiry
     * date.
     */
    fun getExpiryDate(): Date?
    fun getEmail(): String

    /** The signed-in user as the tools' analytics name them (the e-mail), null when no one is signed in. */
    fun currentUserId(): String? = getEmail().ifEmpty { null }
}
