/*
 * Checks the periodic certificate work at app start: that it is enqueued once, daily, on a
 * connected network, and that its run stores the certificates and curve values the stub backend
 * serves. Each test points the app at its own BackendServer through shared preferences before
 * anything starts, and closes the server afterwards.
 */
package onekey.certificates.work

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.signin.idleUntil
import app.signin.signInScreen
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import onekey.openlink.certificates.Certificates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** The certificates' periodic fetch that the app enqueues at start in the DEV environment, and its run. */
@RunWith(RobolectricTestRunner::class)
class CertificateSchedulerTest {

    private val server = BackendServer()

    init {
        // `commit` writes synchronously, so the base URL is stored before the sign-in screen
        // starts and reads it.
        CoreApplication.instance.appComponent.sharedPreferences.edit()
            .putString(AppComponent.API_BASE_URL, server.baseUrl)
            .commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun theStartEnqueuesTheDailyCertificateWorkOnAConnectedNetwork() {
        val (activity, _) = signInScreen()

        // Waits at most 10 seconds for the unique work's info; `single` requires exactly one entry
        // under that name.
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("certificate-worker").get(10, TimeUnit.SECONDS).single()
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        // One day is 86,400,000 milliseconds.
        assertEquals(TimeUnit.DAYS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun theDailyWorkStoresTheCertificatesThatTheBackendServes() {
        // Reads a PEM from the test resources; `!!` fails the test if the file is missing.
        fun pem(name: String) = javaClass.getResource("/certificates/$name.pem")!!.readText()
        server.tools.certificates += mapOf("commonName" to "mobile", "publicMobileCert" to pem("mobile"), "publicRootCert" to pem("root"),
            "publicIntermediaryCert" to pem("intermediary"), "x" to "0a", "y" to "0b", "d" to "0c")
        signInScreen()
        // The phone's network is validated, as WorkManager asks of a connected one.
        val connectivity = CoreApplication.instance.getSystemService(ConnectivityManager::class.java)!!
        // Marks the active network validated so the work's connected-network constraint is met and
        // the work runs.
        val validated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)

        val certificates = CoreApplication.instance.appComponent.certificates
        // The curves are set by the work's run, so the assertions wait for them.
        idleUntil { certificates.curves != null }
        fun subject(alias: String) = (certificates.certificateStore.getCertificate(alias) as X509Certificate).subjectX500Principal.name
        // Each alias must hold the PEM served under the matching field; the subject name comes
        // back in the form "CN=mobile".
        assertEquals(listOf("CN=mobile", "CN=root", "CN=intermediary"), listOf("public_mobile_cert", "public_root_cert", "public_intermediary_cert").map(::subject))
        // The curve values served as d, x and y must be stored as the same fields.
        assertEquals(Certificates.Curves(d = "0c", x = "0a", y = "0b"), certificates.curves)
    }
}
