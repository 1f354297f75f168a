package notifications2

import android.content.Context
import app.api.NotificationSettingsApi
import app.core.Result
import app.prefs.SharedPreferencesStoreProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import onekey.data.NotificationSettingsRequest
import onekey.data.UserSettingsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RefreshNotificationSettingsActionTest {
    /** The server's answers, in order. */
    private val answers = ArrayDeque<Result<UserSettingsResponse>>()

    private val api = object : NotificationSettingsApi {
        override suspend fun getNotificationSettings() = answers.removeFirst()
        override suspend fun updateNotificationSettings(requestBody: NotificationSettingsRequest) = Result.Success(Unit)
    }

    private val settings = NotificationSettingsImplFactory(
        SharedPreferencesStoreProvider { RuntimeEnvironment.getApplication().getSharedPreferences("notifications", Context.MODE_PRIVATE) },
        Provider { api },
        CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
    ).get()

    @Test
    fun theServersSettingsAreKeptAndAFailureChangesNone() = runBlocking {
        answers += Result.Success(UserSettingsResponse(true, null, "ops@crew.example,lead@crew.example", true))
        answers += Result.Failure("offline")

        RefreshNotificationSettingsAction(settings).invoke()
        assertTrue(settings.getEmailNotificationsEnabled())
        assertFalse(settings.getPushNotificationsEnabled())
        assertTrue(settings.getTextNotificationsEnabled())
        assertEquals("ops@crew.example,lead@crew.example", settings.getEmailAddresses())

        assertEquals(Result.Failure("offline"), RefreshNotificationSettingsAction(settings).invoke())
        assertTrue(settings.getEmailNotificationsEnabled())
        assertEquals("ops@crew.example,lead@crew.example", settings.getEmailAddresses())
    }
}
