package app.featureflags

import app.core.Result
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The backend's feature switches as the app keeps them (the first commit's FeatureToggleWebImpl.updateFromWeb). */
@RunWith(RobolectricTestRunner::class)
class FeatureSwitchRulesTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() {
        runCatching { server.close() }
    }

    @Test
    fun aFetchThatFailsKeepsTheSwitchesOfTheLastOneThatWorked() = runBlocking {
        server.featureFlags["rentalrates"] = true
        val switches = graph.featureFlagSource
        assertTrue(switches.updateFromWeb().await() is Result.Success)
        assertTrue(switches.isDiagnosticsUploading)

        server.close()
        assertFalse(switches.updateFromWeb().await() is Result.Success)
        assertTrue(switches.isDiagnosticsUploading)
    }
}
