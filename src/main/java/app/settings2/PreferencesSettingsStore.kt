package app.settings2

import android.content.SharedPreferences
import app.signin.SignInUseCase
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's session, kept in the app's preferences beside the access token that sign-in
 * stores. [state] holds the stored values and changes with each write.
 */
class PreferencesSettingsStore(
    private val preferences: SharedPreferences,
    /** Clears, at sign-out, what the app keeps of the signed-in account beside the session (its agreements, the lists' filters). */
    private val clearAccount: () -> Unit = {},
) : SettingsStore {
    private val observers = mutableListOf<SettingsObserver>()
    private val values = MutableStateFlow(preferences.all.toMap())
    private val changes = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> values.value = preferences.all.toMap() }

    init {
        preferences.registerOnSharedPreferenceChangeListener(changes)
    }

    override val state: StateFlow<Map<String, *>> = values
    override val status: kotlinx.coroutines.flow.Flow<String> = values.map { if (it.containsKey(SignInUseCase.ACCESS_TOKEN)) SIGNED_IN else SIGNED_OUT }

    private fun edit(block: SharedPreferences.Editor.() -> Unit) {
        preferences.edit().apply(block).apply()
        values.value = preferences.all.toMap()
    }

    override fun addObserver(observer: SettingsObserver) {
        observers += observer
    }

    override fun saveDetails(firstName: String, lastName: String, cmp: String, feIn: String, date: Date, pt: String, ct: String, st: String) = edit {
        putString(FIRST_NAME, firstName).putString(LAST_NAME, lastName).putString(CMP, cmp).putString(FE_IN, feIn)
            .putLong(EXPIRY, date.time).putString(PT, pt).putString(CT, ct).putString(ST, st)
    }

    /** Signs out: the access token, everything kept of the session and of the account go. */
    override fun clearSession() {
        edit { (SESSION_KEYS + SignInUseCase.ACCESS_TOKEN).forEach { remove(it) } }
        clearAccount()
    }

    override fun setAutoRenew(isRenew: Boolean) = edit { putBoolean(AUTO_RENEW, isRenew) }
    override fun setNotificationsEnabled(isEnabled: Boolean) = edit { putBoolean(NOTIFICATIONS, isEnabled) }
    override fun setCmp(value: String) = edit { putString(CMP, value) }
    override fun setExpiryDate(expiration: Date) = edit { putLong(EXPIRY, expiration.time) }
    override fun setToken(value: String) = edit { putString(SignInUseCase.ACCESS_TOKEN, value) }

    override fun getCmp(): String = preferences.getString(CMP, null).orEmpty()

    /** A session is active while its token is kept and its expiry is known and hasn't passed. */
    override fun isActive(): Boolean =
        preferences.contains(SignInUseCase.ACCESS_TOKEN) && getExpiryDate()?.after(Date()) == true

    override fun isVerified(): Boolean = preferences.getBoolean(VERIFIED, false)

    override fun getFirstName(): String = preferences.getString(FIRST_NAME, null).orEmpty()
    /** The signed-in user as the screens name and compare them: the e-mail signed in with (the person screen tells their own record by it). */
    override fun getDisplayName(): String = getEmail()
    override fun getExpiryDate(): Date? = if (preferences.contains(EXPIRY)) Date(preferences.getLong(EXPIRY, 0)) else null
    override fun getEmail(): String = preferences.getString(EMAIL, null).orEmpty()

    private companion object {
        const val SIGNED_IN = "signed in"
        const val SIGNED_OUT = "signed out"
        const val FIRST_NAME = "session_first_name"
        const val LAST_NAME = "session_last_name"
        const val CMP = "session_cmp"
        const val FE_IN = "session_fe_in"
        const val EXPIRY = SignInUseCase.EXPIRY
        const val PT = "session_pt"
        const val CT = "session_ct"
        const val ST = "session_st"
        const val AUTO_RENEW = "session_auto_renew"
        const val NOTIFICATIONS = "session_notifications"
        const val VERIFIED = "session_verified"
        const val EMAIL = SignInUseCase.EMAIL
        val SESSION_KEYS = listOf(FIRST_NAME, LAST_NAME, CMP, FE_IN, EXPIRY, PT, CT, ST, AUTO_RENEW, NOTIFICATIONS, VERIFIED, EMAIL)
    }
}
