/*
 * Drives the app end to end from the settings' getting started dialog into the add flow, scans a
 * tag's code through the stub camera, and checks that the stub backend records the tag as
 * attached. The BackendServer and the graph taken from it are shared by every step, and the server
 * is closed after the test. The order matters: feature flags and the online state are set and
 * synced before the settings open, and each screen is awaited with `shown` before the next click
 * or picture.
 */
package onekey.addflow

import android.view.View
import android.widget.Button
import addflow.trackingtag.TrackingTagQrScanFragment
import app.signin.idleUntil
import com.google.zxing.BarcodeFormat
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import com.ralvalia.mymilwaukee.people.management.online
import onekey.addflow.activity.AddFlowActivity
import onekey.addflow.brivenex.BriveNexFragment
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.data.permission.PermissionType
import onekey.location.tracking.options.TrackingOptionsFragment
import onekey.settings.main.openSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.camera.codePicture

/** A tracking tag's printed code, scanned from the add flow's item type choice, is claimed at the backend. */
@RunWith(RobolectricTestRunner::class)
class ClaimOwnershipTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun aTagsPrintedCodeIsClaimedThenItsTrackingOptionsShow() {
        // Registers the tag at the stub backend under the same key that the scanned picture later
        // holds, so the claim can find it.
        server.trackers.tags["A1B2C3D4"] = "0A01000001"
        server.featureFlags["tracker"] = true
        server.featureFlags["cellulartracker"] = true
        online()
        // Waits for the flag sync so the tracker flags are in effect before any screen is built.
        idleUntil { graph.featureFlagSource.isSyncEnabled }
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN))
        val (controller, settings) = graph.openSettings()
        settings.binding.btnGettingStarted.performClick()
        val main = controller.get()
        // The dialog's view is created on a later looper pass, so `requireView` below would throw
        // without this wait.
        idleUntil { main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name)?.view != null }
        main.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name)!!
            .requireView().findViewById<android.view.ViewGroup>(R.id.gettingStartedSteps)!!.let { steps ->
                (0 until steps.childCount).map { steps.getChildAt(it) }.single { it is Button && it.text == "Add your tools" }.performClick()
            }
        // Robolectric records the started activity instead of launching it, so the test builds
        // AddFlowActivity itself from that recorded intent.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val flow = Robolectric.buildActivity(AddFlowActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        flow.shown<BriveNexFragment>().requireView().findViewById<View>(R.id.menuOptionQrScan)!!.performClick()
        flow.shown<TrackingTagQrScanFragment>()
        // The scan beeps at each code that it reads: Robolectric's media player takes any sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        graph.camera.show(codePicture(BarcodeFormat.QR_CODE, "A1B2C3D4"))

        flow.shown<ClaimOwnershipFragment>()
        idleUntil { server.trackers.attached.containsKey("A1B2C3D4") }
        // Robolectric grants no location permission, so the claim goes on to the tracking options.
        flow.shown<TrackingOptionsFragment>()
        // The attached map holds exactly one entry, this tag, and maps it to null.
        assertEquals(mapOf("A1B2C3D4" to null), server.trackers.attached.toMap())
    }

    /**
     * Waits until a fragment of type F is resumed, then returns it; `single` fails if more than
     * one F is in the manager, resumed or not.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> AddFlowActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }
}
