/*
 * Checks the account's bulk sync started by signing in. Before each test the stub backend gets two
 * items and an account is registered. signIn fills the sign-in screen and builds the MainActivity
 * from the intent that sign-in starts. The tests then wait on mobileBulk's loadingFlow or
 * errorFlow and read back what the local stores hold.
 */
package onekey.repos.mobilebulk

import android.view.View
import android.widget.Button
import app.signin.idleUntil
import app.signin.signInScreen
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.settings.main.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** The account's bulk sync, which runs when the signed-in user's main screen opens. */
@RunWith(RobolectricTestRunner::class)
class MobileBulkTest {

    /**
     * One stub server per test, closed after each.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    @Before
    fun account() {
        // Item 7 is assigned to person 2, the one item that getAssignedItemCount(2) is expected to
        // count; item 8 has no person.
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill", "personId" to 2)
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench")
        // Registers the e-mail and password that signIn types.
        runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) }
    }

    @After
    fun stop() = server.close()

    /** Signs in from the sign-in screen and opens the main screen that the sign-in starts. */
    private fun signIn(): MainActivity {
        val (start, screen) = signInScreen()
        screen.binding.inputEmail.setText("ann@example.com")
        screen.binding.inputPassword.setText("Secret-1")
        screen.binding.primaryButton.performClick()
        // Waits until the sign-in screen has started its next activity.
        idleUntil { shadowOf(start).peekNextStartedActivity() != null }
        // That intent builds the MainActivity, and setup brings it to resumed, which starts the
        // sync.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    @Test
    fun afterSignInTheSyncBringsTheUsersPermissionsAndTheInventory() {
        server.permissions["ann@example.com"] = mapOf("roleName" to "Admin", "permissions" to listOf("ADMIN"))
        server.places += mapOf("placeId" to 3, "placeName" to "North yard", "typeId" to 1, "createdOn" to "2026-01-05T08:00:00.000Z")
        server.kits += mapOf("id" to 4, "kitNumber" to "K-1", "kitName" to "Framing kit")
        server.rentalRateSheets += mapOf(
            "id" to 5, "accountId" to 1, "name" to "Daily rates", "description" to "", "isDefault" to true, "isDeleted" to false,
            "createdBy" to "ann", "createdOn" to "2026-01-05", "modifiedBy" to "ann", "modifiedOn" to "2026-01-05",
            "lastUpdatedBy" to "ann", "placeCount" to 0,
        )
        val main = signIn()
        // Waits for loadingFlow's value to be true before the stores are read.
        idleUntil { graph.mobileBulk.loadingFlow.value }
        // Each store is read back for the record seeded above: rate sheet 5, person 2's one item,
        // place 3 and kit K-1.
        assertEquals("Daily rates", runBlocking { graph.rentalRateSheets.fetchRentalRateSheet(5) }?.name)
        assertEquals(1, runBlocking { graph.inventoryDatabase.getAssignedItemCount(2) })
        assertEquals("North yard", runBlocking { graph.places.loadPlace(3) }?.name)
        assertEquals(listOf("K-1"), runBlocking { graph.kits.observeKits().first() }.map { it.kitNumber })

        main.findViewById<Button>(R.id.main_settings)!!.performClick()
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SettingsFragment }
        val settings = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SettingsFragment
        // Waits for the Getting started button to be visible on the settings screen.
        idleUntil { settings.binding.btnGettingStarted.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, settings.binding.btnGettingStarted.visibility)
        // Both seeded items are stored, in this order.
        assertEquals(listOf("Hammer drill", "Impact wrench"), runBlocking { graph.inventoryDatabase.loadAllItems() }.map { it.itemDescription })
    }

    @Test
    fun aFailedDownloadReportsItsErrorAndStoresNothing() {
        // The feature switch that makes the sync's next page request fail, as a failing backend would.
        graph.sharedPreferences.edit().putInt("feature_toggle_local_simulate_bulk_api_errors", 0).commit()
        signIn()
        // Waits for the sync to report an error; the stores are checked only after that.
        idleUntil { graph.mobileBulk.errorFlow.value != null }

        assertEquals("Unable to retrieve your inventory. Try again later.", graph.mobileBulk.errorFlow.value)
        // Nothing from the failed sync is stored.
        assertTrue(runBlocking { graph.inventoryDatabase.loadAllItems() }.isEmpty())
    }
}
