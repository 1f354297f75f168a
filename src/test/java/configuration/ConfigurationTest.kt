/*
 * Checks that fetching the backend's configuration through the graph's repository updates the
 * app's API status. A reported minimum version and scheduled maintenance are stored there and show
 * on the sign-in screen. A 503 from a server that is down for maintenance turns maintenance mode
 * on, and a later configuration whose schedule says otherwise turns it off. Each test gets its own
 * backend server and a graph pointed at it, and the server is closed after each test.
 */
package configuration

import app.core.Result
import app.signin.idleUntil
import app.signin.signInScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph

/** The backend's configuration, fetched through the app graph's repository, and the maintenance that it reports. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun maintenanceInTheConfigurationShowsOnTheSignInScreen() {
        server.configuration += mapOf("minimumVersion" to "2.1", "scheduledMaintenance" to mapOf(
            "inMaintenanceMode" to true, "maintenanceHeader" to "Scheduled maintenance", "duringMaintenanceMessage" to "Back at noon."))

        // The fetch must succeed before apiStatus is read, since every assertion below reads
        // values that this fetch stored.
        assertTrue(runBlocking { graph.configuration.fetchConfiguration().await() } is Result.Success<*>)

        assertEquals("2.1", graph.apiStatus.minimumVersion)
        // A fresh sign-in screen is opened after the fetch, so its maintenance view is built from
        // the status that was just stored.
        val view = signInScreen().second.binding.maintenanceView
        idleUntil { view.isShown }
        assertEquals("Scheduled maintenance" to "Back at noon.", view.titleText to view.messageText)
        // While the schedule says maintenance is on, the maintenance view must not be dismissible.
        assertFalse(view.dismissible)
    }

    @Test
    fun downForMaintenanceTurnsMaintenanceOnUntilAScheduleEndsIt() {
        server.downForMaintenance = true
        val down = runBlocking { graph.configuration.fetchConfiguration().await() }
        assertEquals(503, (down as Result.Error).errorCode)
        assertTrue(graph.apiStatus.inMaintenanceMode)

        server.downForMaintenance = false
        // The second fetch's result is not checked; only its effect is: a schedule with
        // inMaintenanceMode false clears the flag that the 503 set.
        server.configuration["scheduledMaintenance"] = mapOf("inMaintenanceMode" to false)
        runBlocking { graph.configuration.fetchConfiguration().await() }
        assertFalse(graph.apiStatus.inMaintenanceMode)
    }
}
