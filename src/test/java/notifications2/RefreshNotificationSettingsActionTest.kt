/*
 * Signs in and saves notification settings through the backend, then refreshes them three times:
 * normally, without an access token and with the server closed. The last two must fail, and the
 * saved values must survive them.
 */
package notifications2

import app.core.Result
import app.signin.SignInUseCase
import kotlinx.coroutines.runBlocking
import onekey.data.NotificationSettingsRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class RefreshNotificationSettingsActionTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The screen reads the backend's settings through this action when it shows (NotificationSettingsTest); a refresh that fails keeps the stored ones. */
    @Test
    fun aRefreshThatFailsChangesNoStoredSetting() = runBlocking {
        graph.accountService.register("ann@example.com", "Secret-1", null)
        graph.signInUseCase.execute("ann@example.com", "Secret-1")
        val settings = graph.notificationSettings
        val request = NotificationSettingsRequest(true, false, "ops@crew.example,lead@crew.example", true)
        assertEquals(Result.Success(Unit), settings.updateNotificationSettingsAsync(request).await())
        // This first refresh runs with the server up; its result is not checked, only that later
        // failures keep what is stored.
        RefreshNotificationSettingsAction(settings).invoke()

        // Removing the stored access token makes the refresh end in Result.Error, while a closed
        // server gives Result.Failure.
        graph.sharedPreferences.edit().remove(SignInUseCase.ACCESS_TOKEN).commit()
        assertTrue(RefreshNotificationSettingsAction(settings).invoke() is Result.Error)
        server.close()
        assertTrue(RefreshNotificationSettingsAction(settings).invoke() is Result.Failure)
        // After both failures, the e-mail switch and the two comma-joined addresses still hold the
        // values saved by the update.
        assertTrue(settings.getEmailNotificationsEnabled())
        assertEquals("ops@crew.example,lead@crew.example", settings.getEmailAddresses())
    }
}
