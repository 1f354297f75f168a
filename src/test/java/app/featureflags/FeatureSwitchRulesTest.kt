/*
 * Checks that when a feature-flag fetch fails, the app keeps the switch values from the last fetch
 * that worked. One flag is set on the server and fetched. Then the server is closed, so the second
 * fetch fails while the switch keeps its value.
 */
package app.featureflags

import app.core.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph

/** The backend's feature switches as the app keeps them (FeatureToggleWebImpl.updateFromWeb). */
@RunWith(RobolectricTestRunner::class)
class FeatureSwitchRulesTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() {
        // The test closes the server itself, so a second close here may throw; runCatching keeps
        // that from failing the run.
        runCatching { server.close() }
    }

    @Test
    fun aFetchThatFailsKeepsTheSwitchesOfTheLastOneThatWorked() = runBlocking {
        // With this flag true, the test expects isDiagnosticsUploading to be true after a
        // successful fetch.
        server.featureFlags["rentalrates"] = true
        val switches = graph.featureFlagSource
        assertTrue(switches.updateFromWeb().await() is Result.Success)
        assertTrue(switches.isDiagnosticsUploading)

        // With the server gone, the next fetch cannot succeed. The assertion below only requires
        // that it is not a Result.Success.
        server.close()
        assertFalse(switches.updateFromWeb().await() is Result.Success)
        assertTrue(switches.isDiagnosticsUploading)
    }
}
