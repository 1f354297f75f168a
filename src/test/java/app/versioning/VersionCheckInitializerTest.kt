/*
 * Checks VersionCheckInitializer, which has already run at application start. That run must have
 * stored the app's version code and an install date. Running it again after the stored version is
 * reset must flag a permissions and features update and leave the install date unchanged.
 */
package app.versioning

import com.ralvalia.onekey.core.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionCheckInitializerTest {

    @Test
    fun startRecordsVersionAndInstallDateOnceAndAsksForUpdatesOnNewVersion() {
        val graph = CoreApplication.instance.appComponent
        val preferences = graph.appPreferences.get()
        val installRecord = qp.InstallRecordFactory(graph.preferenceStore).get()
        val installed = installRecord.installDate()

        assertEquals(graph.appVersion.get().code, preferences.lastDetectedAppVersion)
        assertNotEquals(0L, installed.time)

        preferences.needPermutationsAndFeaturesUpdate = false
        // Set to -1, so the stored version no longer matches the running one, as after an update.
        preferences.lastDetectedAppVersion = -1
        // The single VersionCheckInitializer among the graph's initializers is run again by hand.
        graph.initializers.filterIsInstance<VersionCheckInitializer>().single().apply(CoreApplication.instance)

        assertTrue(preferences.needPermutationsAndFeaturesUpdate)
        assertEquals(installed, installRecord.installDate())
    }
}
