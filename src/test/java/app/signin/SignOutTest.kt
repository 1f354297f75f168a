package app.signin

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.core.os.bundleOf
import app.login.LoginFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import keys.BundleKeys
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.job
import onekey.data.InventoryFilterOptions
import onekey.legal.LegalAgreementsActivity
import onekey.main.legacy.MainActivity
import onekey.people.data.PeopleFilterOptions
import onekey.places.data.PlacesFilterOptions
import onekey.legal.legalagreements.LegalAgreementsParams
import onekey.settings.main.SettingsFragment
import onekey.settings.main.dialogNodes
import onekey.settings.main.openSettings
import onekey.settings.main.tap
import onekey.settings.main.texts
import onekey.unauthenticated.activity.UnauthenticatedActivity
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

/** Signing out from the settings screen, and the sign-in screen that it leaves for the next user. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun afterSignOutTheSignInScreenDoesNotSignInAgainWithNoEmailNorKeepTheAccountsFilters() {
        // The agreements accepted on the agreements screen, as signing up or signing in in EMEA asks.
        runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) }
        val agreements = Intent(CoreApplication.instance, LegalAgreementsActivity::class.java).putExtras(
            bundleOf(BundleKeys.keyFor(LegalAgreementsActivity::class).name to LegalAgreementsParams("ann@example.com", false))
        )
        val legal = Robolectric.buildActivity(LegalAgreementsActivity::class.java, agreements).setup().get()
        legal.findViewById<Button>(R.id.acceptButton)!!.performClick()
        idleUntil { legal.isFinishing }

        val (controller, settings) = graph.openSettings()
        graph.filterOptions.inventoryFilterOptions = InventoryFilterOptions(placeIds = listOf(5L))
        graph.persons.selectedFilters = PeopleFilterOptions(roleFilter = 2)
        graph.filterOptions.placesFilters = PlacesFilterOptions(queryString = "Yard")
        val main = controller.get()
        settings.binding.btnLogout.performClick()
        idleUntil { "Do you want to log out?" in dialogNodes().texts() }
        tap(dialogNodes(), "Log out")
        idleUntil { main.isFinishing }
        val signIn = Robolectric.buildActivity(UnauthenticatedActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val screen = signIn.supportFragmentManager.fragments.single() as LoginFragment
        // The screen's resume runs in its view model's scope: wait until it has ended.
        idleUntil { screen.viewModel.coroutineContext.job.children.none() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.binding.emailLayout.error)
        assertFalse(graph.isSignedIn)
        // Nor do the next user's inventory, people and places lists keep the first account's filters.
        assertEquals(InventoryFilterOptions(), graph.filterOptions.inventoryFilterOptions)
        assertEquals(PeopleFilterOptions(), graph.persons.selectedFilters)
        assertEquals(PlacesFilterOptions(), graph.filterOptions.placesFilters)
    }

    /** Signs out from [settings] over [main], then Bob signs up and in on the sign-in screen that it leaves: his main screen. */
    private fun signOutThenSignInBob(main: MainActivity, settings: SettingsFragment): MainActivity {
        settings.binding.btnLogout.performClick()
        idleUntil { "Do you want to log out?" in dialogNodes().texts() }
        tap(dialogNodes(), "Log out")
        idleUntil { main.isFinishing }
        runBlocking { graph.accountService.register("bob@example.com", "Secret-1", null) }
        val signIn = Robolectric.buildActivity(UnauthenticatedActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = signIn.supportFragmentManager.fragments.single() as LoginFragment
        screen.binding.inputEmail.setText("bob@example.com")
        screen.binding.inputPassword.setText("Secret-1")
        screen.binding.primaryButton.performClick()
        idleUntil { shadowOf(signIn).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()
    }

    @Test
    fun theNextUserSignedInWhileTheFirstUsersSyncRunsSeesTheirOwnAdminSettings() {
        server.permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("EDIT_ITEMS"))
        server.permissions["bob@example.com"] = mapOf("roleName" to "Admin", "permissions" to listOf("ADMIN"))
        server.inventoryItems += mapOf("itemId" to 6, "modelNumber" to "Tool", "itemDescription" to "Drill")
        // The sync holds at storing its page in the inventory (the test's transaction keeps the table) past Ann's sign-out.
        val inventory = graph.inventoryDatabase.writableDatabase
        inventory.beginTransaction()
        val (controller, settings) = graph.openSettings()
        val main = controller.get()
        idleUntil { graph.rolePermissions.roleName == "Crew" }
        val next = signOutThenSignInBob(main, settings)
        inventory.setTransactionSuccessful()
        inventory.endTransaction()
        idleUntil { !graph.mobileBulk.isRunning }
        idleUntil { graph.rolePermissions.roleName == "Admin" } // Bob's role read, as he goes to Settings after it
        next.findViewById<Button>(R.id.main_settings)!!.performClick()
        idleUntil { next.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SettingsFragment }
        val nextSettings = next.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SettingsFragment

        idleUntil { nextSettings.binding.llAdmin.isShown }
        assertTrue(nextSettings.binding.llAdmin.isShown)
    }

    @Test
    fun theNextUserWhomTheBackendGivesNoRoleSeesNoneOfTheFirstUsersAdminSettings() {
        server.permissions["ann@example.com"] = mapOf("roleName" to "Admin", "permissions" to listOf("ADMIN"))
        val (controller, settings) = graph.openSettings(role = "Admin")
        val main = controller.get()
        idleUntil { settings.binding.llAdmin.isShown }
        // Bob, of another company, has no role at the backend (404).
        val next = signOutThenSignInBob(main, settings)
        next.findViewById<Button>(R.id.main_settings)!!.performClick()
        idleUntil { next.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SettingsFragment }
        val nextSettings = next.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SettingsFragment
        // The screen shows its state (the debug section, which the app shows to everyone).
        idleUntil { nextSettings.binding.llDebug.isShown }

        assertFalse(nextSettings.binding.llAdmin.isShown)
    }
}
