/*
 * Robolectric tests of the settings screen, each opened through openSettings on the main activity
 * against a fresh stub backend. A test clicks the settings fragment's bound views and then checks
 * the Compose nodes of the dialog shown, the intents recorded on the main activity's shadow, the
 * switches' values or the graph's sign-in state. Robolectric does not launch started activities,
 * so tests peek at the next started intent to wait without consuming it, then take it. Where a
 * screen must really run, as for My Permissions, the recorded intent is built into a
 * SettingsActivity.
 */
package onekey.settings.main

import app.signin.idleUntil
import app.store.AppStoreStrings
import onekey.unauthenticated.activity.UnauthenticatedActivity
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.job
import onekey.settings.activity.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** The settings screen, opened from the main screen's Settings destination. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * A new backend for each test instance, closed by stop.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun logOutAfterConfirmingEndsTheSessionAndOpensSignIn() {
        val (controller, screen) = graph.openSettings()
        val main = controller.get()
        assertEquals("Log out", screen.binding.btnLogout.text.toString())
        assertTrue(screen.binding.btnLogout.isShown)

        screen.binding.btnLogout.performClick()
        // The dialog is Compose, so its question is read from its semantics nodes.
        idleUntil { "Do you want to log out?" in dialogNodes().texts() }
        // tap takes the last clickable node whose text is exactly the label, so the dialog's
        // button is pressed.
        tap(dialogNodes(), "Log out")
        // Sign-out and the main activity's finishing complete asynchronously; both are awaited.
        idleUntil { !graph.isSignedIn && main.isFinishing }

        assertFalse(graph.isSignedIn)
        assertTrue(main.isFinishing)
        // After sign-out the main activity starts the sign-in activity.
        assertEquals(UnauthenticatedActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun cancellingTheLogOutKeepsTheSessionAndTheScreen() {
        val (controller, screen) = graph.openSettings()
        val main = controller.get()

        screen.binding.btnLogout.performClick()
        idleUntil { "Do you want to log out?" in dialogNodes().texts() }
        tap(dialogNodes(), "Cancel")
        // What the dialog's buttons start runs in the settings' scope: wait until it has ended.
        idleUntil { dialogNodes().isEmpty() && screen.viewModel.coroutineContext.job.children.none() }

        assertTrue(graph.isSignedIn)
        assertFalse(main.isFinishing)
        // Cancel starts no activity, and below, the settings fragment is still resumed.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(screen.isResumed)
    }

    @Test
    fun theSupportNumberOpensTheDialerWithIt() {
        val (controller, screen) = graph.openSettings()
        assertTrue(screen.binding.btnPhoneNumber.isShown)

        screen.binding.btnPhoneNumber.performClick()
        // peek waits without taking the intent; the next line takes it.
        idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val dial = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:555-0100", dial.action to dial.dataString)
    }

    @Test
    fun aPermissionSwitchOpensTheAppsSystemSettingsAndShowsTheGrantOnReturn() {
        val (controller, screen) = graph.openSettings()
        // itemSwitchA is the camera's switch; the grant below is CAMERA.
        val camera = screen.binding.itemSwitchA
        // Android 12 and later ask for the nearby devices permission: its switch shows too, once the resume has set the screen.
        idleUntil { screen.binding.itemSwitchD.isShown }
        assertFalse(camera.itemSwitchValue)

        // The switch does not request the permission itself; it opens this app's details in the
        // system settings.
        camera.switchView.performClick()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals(Uri.fromParts("package", controller.get().packageName, null), opened.data)

        // Coming back without a grant leaves the switch off, since the screen reads the grant on
        // resume.
        controller.pause().resume()
        idleUntil { !camera.itemSwitchValue }
        assertFalse(camera.itemSwitchValue)

        shadowOf(controller.get().application).grantPermissions(Manifest.permission.CAMERA)
        controller.pause().resume()
        idleUntil { camera.itemSwitchValue }
        assertTrue(camera.itemSwitchValue)
        // Only CAMERA was granted, so the next switch stays off.
        assertFalse(screen.binding.itemSwitchB.itemSwitchValue)
    }

    /** Rate the app opens the region's store page, COVID-19 support and Products their own pages. */
    @Test
    fun rateTheAppCovidSupportAndProductsOpenTheirPages() {
        val (controller, screen) = graph.openSettings()
        screen.binding.btnFeedback.performClick()
        idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        assertEquals(AppStoreStrings.ROW_STORE_URL, shadowOf(controller.get()).nextStartedActivity.dataString)

        screen.binding.btnCovidSupport.performClick()
        idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        assertEquals("https://www.example.com/covid-19", shadowOf(controller.get()).nextStartedActivity.dataString)

        // The Products button may show only after the screen has loaded, so the test waits for it.
        idleUntil { screen.binding.btnProducts.isShown }
        assertTrue(screen.binding.btnProducts.isShown)
        screen.binding.btnProducts.performClick()
        idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val products = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/products", products.action to products.dataString)
    }

    /** The session that signing in starts is active until the expiry that the sign-in answered (a day here): no badge on the menu button. */
    @Test
    fun aFreshSessionShowsNoBadge() {
        val (_, screen) = graph.openSettings()
        assertFalse(screen.binding.btnMenuIndicator.menuItemIndicator)
    }

    @Test
    fun myPermissionsOpensTheSignedInUsersRoleWithWhatItAllows() {
        // Seeded before opening, so the sync after sign-in reads this role and these permissions.
        server.permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("CREATE_PEOPLE", "DELETE_PEOPLE", "VIEW_ALL"))
        val (controller, screen) = graph.openSettings()
        // The settings read the role from rolePermissions, so the test waits until it is active.
        idleUntil { graph.rolePermissions.isActive() }
        // No admin section (item security, roles) for a crew member.
        assertFalse(screen.binding.llAdmin.isShown)

        // This button starts SettingsActivity on the My Permissions screen.
        screen.binding.btnSwitchThree.performClick()
        // The intent reaches the activity as on a device: through a Parcel, which copies its InitialFragment.
        val parcel = Parcel.obtain().apply { writeParcelable(shadowOf(controller.get()).nextStartedActivity, 0); setDataPosition(0) }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, parcel.readParcelable<Intent>(null)).setup().get()
        idleUntil { settings.findViewById<TextView>(R.id.roleHeader)?.text.toString() == "What Crew can do" }

        assertEquals("What Crew can do", settings.findViewById<TextView>(R.id.roleHeader)!!.text.toString())
        // Each row shows only when its permission is in the seeded list: adding and deleting
        // people and viewing all are granted, while items and places are not.
        assertTrue(settings.findViewById<View>(R.id.roleAddPeople)!!.isShown)
        assertFalse(settings.findViewById<View>(R.id.roleAddItems)!!.isShown)
        assertTrue(settings.findViewById<View>(R.id.roleViewAll)!!.isShown)
        assertTrue(settings.findViewById<View>(R.id.roleDeletePeople)!!.isShown)
        assertFalse(settings.findViewById<View>(R.id.roleDeletePlaces)!!.isShown)
    }
}
