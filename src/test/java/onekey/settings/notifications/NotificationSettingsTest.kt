package onekey.settings.notifications

import app.core.Result
import app.signin.idleUntil
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.settings.main.openSettings
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The notification settings: settings screen, Notifications, then a switch. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    private fun openNotifications() = graph.openSettings().let { (controller, settings) ->
        val main = controller.get()
        settings.binding.btnSwitchTwo.performClick()
        idleUntil { "E-mail notifications" in screenNodes(main).texts() }
        main
    }

    private fun backendSettings() = runBlocking { graph.notificationSettings.repository.getNotificationSettings() }

    @Test
    fun switchingOnEmailNotificationsSavesThemAtTheBackend() {
        val main = openNotifications()

        tap(screenNodes(main), "E-mail notifications")
        idleUntil { graph.notificationSettings.emailNotificationsEnabled }

        assertEquals(true, (backendSettings() as Result.Success).data.emailNotificationsEnabled)
    }

    @Test
    fun aRefusedChangeSaysSoAndKeepsTheSetting() {
        val main = openNotifications()
        // The backend no longer knows the session: it refuses the change.
        runBlocking { graph.accounts.deleteAccount("") }

        tap(screenNodes(main), "E-mail notifications")
        idleUntil { "Your notification settings could not be saved. Try again later." in screenNodes(main).texts() }

        assertFalse(graph.notificationSettings.emailNotificationsEnabled)
        assert(backendSettings() is Result.Error)
    }
}
