package onekey.certificates.work

import androidx.work.NetworkType
import androidx.work.WorkManager
import app.signin.signInScreen
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The certificates' periodic fetch that the app enqueues at start in the DEV environment. */
@RunWith(RobolectricTestRunner::class)
class CertificateSchedulerTest {

    private val server = BackendServer()

    init {
        CoreApplication.instance.appComponent.sharedPreferences.edit()
            .putString(AppComponent.API_BASE_URL, server.baseUrl)
            .commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun theStartEnqueuesTheDailyCertificateWorkOnAConnectedNetwork() {
        val (activity, _) = signInScreen()

        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("certificate-worker").get(10, TimeUnit.SECONDS).single()
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        assertEquals(TimeUnit.DAYS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
    }
}
