package onekey.settings.notifications

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import app.core.Result
import app.signin.SignInUseCase
import app.signin.idleUntil
import app.signin.nodes
import app.signin.shownWholeOnceScrolledToEnd
import app.signin.views
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import onekey.data.NotificationSettingsRequest
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.openSettings
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.backend.held

/** The notification settings: settings screen, Notifications, then a switch. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The notification settings' activity, as the last [openNotifications] started it. */
    private lateinit var shown: org.robolectric.android.controller.ActivityController<SettingsActivity>

    /** The settings screen's Notifications opens SettingsActivity on the notification settings; [stored] is at the backend first, then [before] runs. */
    private fun openNotifications(stored: NotificationSettingsRequest? = null, before: () -> Unit = {}) = graph.openSettings().let { (controller, settings) ->
        stored?.let { runBlocking { graph.notificationSettings.repository.updateNotificationSettings(it) } }
        before()
        settings.binding.btnSwitchTwo.performClick()
        val started = shadowOf(controller.get()).nextStartedActivity
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, started).also { shown = it }.setup().get()
        idleUntil { "E-mail notifications" in screenNodes(screen).texts() }
        // The screen keeps the loaded settings on the device; the add-e-mail screen starts from them.
        stored?.let { idleUntil { graph.notificationSettings.getEmailAddresses() == it.additionalEmails } }
        // A switch tapped before the screen shows the loaded settings would mean what the defaults show.
        stored?.let { idleUntil { screenNodes(screen).any { n -> n.texts() == listOf("E-mail notifications") && n.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState(it.emailNotificationsEnabled == true) } } }
        screen
    }

    private fun backendSettings() = runBlocking { graph.notificationSettings.repository.getNotificationSettings() }

    /** Sent to the background and brought back, the device's back still leaves with the activity, not to its empty host. */
    @Test
    fun theDevicesBackAfterTheBackgroundLeavesTheNotificationSettings() {
        val screen = openNotifications()
        shown.pause().stop()
        shown.restart().resume()

        screen.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen.isFinishing }
    }

    /** The geofence summary shows on once saved: the screen shows what the device keeps after the backend took it. */
    @Test
    fun switchingOnEmailNotificationsAndTheGeofenceSummarySavesThemAtTheBackend() {
        val main = openNotifications(NotificationSettingsRequest(false, false, "office@example.com", false))

        tap(screenNodes(main), "E-mail notifications")
        idleUntil { graph.notificationSettings.emailNotificationsEnabled }
        tap(screenNodes(main), "Geofence summary e-mail")
        idleUntil { screenNodes(main).any { it.texts() == listOf("Geofence summary e-mail") && it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }

        // App notifications stay off, and the address stays.
        val stored = (backendSettings() as Result.Success).data
        assertEquals(listOf(true, false, true, "office@example.com"), listOf(stored.emailNotificationsEnabled, stored.appNotificationsEnabled, stored.geofenceSummaryEmail, stored.additionalEmails))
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

    /** E-mail notifications, then the geofence summary before the first is answered: both stay on. */
    @Test
    fun twoQuickChangesAreBothSaved() {
        val main = openNotifications(NotificationSettingsRequest(false, false, "office@example.com", false))

        tap(screenNodes(main), "E-mail notifications")
        tap(screenNodes(main), "Geofence summary e-mail")
        // Both answered, whichever of the two took the settings' lock first.
        idleUntil { graph.notificationSettings.geofenceSummaryEmail && graph.notificationSettings.emailNotificationsEnabled }

        val stored = (backendSettings() as Result.Success).data
        assertEquals(listOf(true, true), listOf(stored.emailNotificationsEnabled, graph.notificationSettings.emailNotificationsEnabled))
    }

    /** Over the office's address, Add e-mail address, crew@example.com typed, and Add. */
    private fun addCrewAddress(): SettingsActivity {
        val main = openNotifications(NotificationSettingsRequest(true, false, "office@example.com", false))
        tap(screenNodes(main), "Add e-mail address")
        idleUntil { "Add" in screenNodes(main).texts() }
        screenNodes(main).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("crew@example.com"))
        tap(screenNodes(main), "Add")
        return main
    }

    /**
     * Add, then the device's back before the backend answers: the backend takes the address, and the notification
     * settings show it and keep it on the device, so that the next add or remove sends it on.
     */
    @Test
    fun anAddressAddedJustBeforeGoingBackIsShownAndKept() {
        val main = addCrewAddress()
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { (backendSettings() as Result.Success).data.additionalEmails == "office@example.com,crew@example.com" }

        idleUntil { "office@example.com,crew@example.com" in screenNodes(main).texts() }
        assertEquals("office@example.com,crew@example.com", graph.notificationSettings.getEmailAddresses())
    }

    /** Removing an address sends the others, with the notification switches as they were. */
    @Test
    fun removingAnAddressKeepsTheOthersAndTheSwitches() {
        val main = openNotifications(NotificationSettingsRequest(true, false, "office@example.com,crew@example.com", false))

        tap(screenNodes(main), "Add e-mail address")
        idleUntil { "crew@example.com" in screenNodes(main).texts() }
        // The last address's Remove.
        tap(screenNodes(main), "Remove")
        idleUntil { (backendSettings() as Result.Success).data.additionalEmails == "office@example.com" }
        idleUntil { "crew@example.com" !in screenNodes(main).texts() }

        val stored = (backendSettings() as Result.Success).data
        assertEquals(listOf("office@example.com", true, false, false), listOf(stored.additionalEmails, stored.emailNotificationsEnabled, stored.appNotificationsEnabled, stored.geofenceSummaryEmail))
        assertEquals(listOf("office@example.com"), screenNodes(main).texts().filter { it.endsWith("@example.com") })
    }

    /** E-mail notifications switched off, then an address removed before the slow backend answered the switch: it stays off. */
    @Test
    fun aSwitchTappedJustBeforeARemoveStaysOff() {
        val main = openNotifications(NotificationSettingsRequest(true, false, "office@example.com,crew@example.com", false))
        // The backend first waits for another request's body: the app's requests wait their turn.
        server.held().use {
            tap(screenNodes(main), "E-mail notifications")
            tap(screenNodes(main), "Add e-mail address")
            idleUntil { "crew@example.com" in screenNodes(main).texts() }
            tap(screenNodes(main), "Remove")
        }
        // Both answered, whichever of the switch and the remove took the settings' lock first.
        idleUntil { (backendSettings() as Result.Success).data.additionalEmails == "office@example.com" && !graph.notificationSettings.emailNotificationsEnabled }

        assertEquals(listOf(false, false), listOf((backendSettings() as Result.Success).data.emailNotificationsEnabled, graph.notificationSettings.emailNotificationsEnabled))
    }

    /** E-mail notifications off and the geofence summary on, then the screen left before the slow backend answered: both are kept. */
    @Test
    fun twoQuickChangesJustBeforeLeavingAreBothKept() {
        val main = openNotifications(NotificationSettingsRequest(true, false, "office@example.com", false))
        server.held().use {
            tap(screenNodes(main), "E-mail notifications")
            tap(screenNodes(main), "Geofence summary e-mail")
            main.onBackPressedDispatcher.onBackPressed()
            idleUntil { main.isFinishing }
            shown.pause().stop().destroy()
        }
        // Both answered, whichever of the two took the settings' lock first.
        idleUntil { graph.notificationSettings.geofenceSummaryEmail && !graph.notificationSettings.emailNotificationsEnabled }

        val stored = (backendSettings() as Result.Success).data
        assertEquals(listOf(false, true), listOf(stored.emailNotificationsEnabled, stored.geofenceSummaryEmail))
    }

    /** Add e-mail address opened and an address added before the slow backend answered the first read: the office's stays. */
    @Test
    fun anAddressAddedBeforeTheFirstReadIsAnsweredKeepsTheOthers() {
        lateinit var slow: java.io.Closeable
        val main = openNotifications {
            runBlocking { graph.notificationSettings.repository.updateNotificationSettings(NotificationSettingsRequest(true, false, "office@example.com", false)) }
            slow = server.held()
        }
        slow.use {
            tap(screenNodes(main), "Add e-mail address")
            idleUntil { "Add" in screenNodes(main).texts() }
            screenNodes(main).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("crew@example.com"))
            tap(screenNodes(main), "Add")
        }
        idleUntil { "crew@example.com" in (backendSettings() as Result.Success).data.additionalEmails.orEmpty() }
        idleUntil { "Add" !in screenNodes(main).texts() } // the add's pop, once answered, within this test

        assertEquals("office@example.com,crew@example.com", (backendSettings() as Result.Success).data.additionalEmails)
    }

    /** The address field of Add e-mail address, once it has the focus, opens the keyboard for an e-mail address. */
    @Test
    fun theAddressIsTypedOnTheKeyboardForAnEmailAddress() {
        val main = openNotifications()

        tap(screenNodes(main), "Add e-mail address")
        idleUntil { "Add" in screenNodes(main).texts() }
        val root = views(main.window.decorView).filterIsInstance<RootForTest>()
            .first { root -> nodes(root.semanticsOwner.rootSemanticsNode).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        val field = root as View
        val keyboard = EditorInfo()
        idleUntil { field.onCreateInputConnection(keyboard.apply { inputType = 0 }) != null }

        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, keyboard.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION))
    }

    /** crew@example.com typed over the office's address and Add refused (the session gone): it says so. The screen and the token. */
    private fun refusedAdd(): Pair<SettingsActivity, String?> {
        val main = openNotifications(NotificationSettingsRequest(true, false, "office@example.com", false))
        val token = graph.sharedPreferences.getString(SignInUseCase.ACCESS_TOKEN, null)
        tap(screenNodes(main), "Add e-mail address")
        idleUntil { "Add" in screenNodes(main).texts() }
        screenNodes(main).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("crew@example.com"))
        graph.sharedPreferences.edit().remove(SignInUseCase.ACCESS_TOKEN).commit()
        tap(screenNodes(main), "Add")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your notification settings could not be saved. Try again later.", ShadowToast.getTextOfLatestToast())
        return main to token
    }

    /** Add refused, then back: the notification settings show the office's address alone. */
    @Test
    fun backFromARefusedAddShowsTheAddressesAsTheyWere() {
        val main = refusedAdd().first
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Add e-mail address" in screenNodes(main).texts() && "Add" !in screenNodes(main).texts() }

        idleUntil { "office@example.com" in screenNodes(main).texts() }
    }

    /** Add refused: the address typed stays; Add again, once the backend takes it, adds it once. */
    @Test
    fun aRefusedAddSaysSoAndAddAgainAddsTheAddressOnce() {
        val (main, token) = refusedAdd()

        graph.sharedPreferences.edit().putString(SignInUseCase.ACCESS_TOKEN, token).commit()
        tap(screenNodes(main), "Add")
        idleUntil { "office@example.com,crew@example.com" in screenNodes(main).texts() }
        assertEquals("office@example.com,crew@example.com", (backendSettings() as Result.Success).data.additionalEmails)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /** Add e-mail address over a dozen addresses scrolls down to its field's Add. */
    @Test
    fun manyAddressesScrollToTheAddButton() {
        val main = openNotifications(NotificationSettingsRequest(true, false, (1..12).joinToString(",") { "crew$it@example.com" }, false))
        tap(screenNodes(main), "Add e-mail address")
        idleUntil { "Add" in screenNodes(main).texts() }

        assertTrue(shownWholeOnceScrolledToEnd(main, screenNodes(main).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts() == listOf("Add") }))
    }
}
