/*
 * Robolectric tests that follow a signed-in launcher into MainActivity and check the main screen's
 * navigation. Each test gets its own BackendServer and a graph built from it, and reaches the
 * screen through mainScreen(), which checks that MainActivity was launched and then runs the main
 * looper's queued work. One test reads the ten destination buttons' labels in order. The other
 * goes from kits to the create-kit form to its place picker, then jumps to Places and presses
 * back.
 */
package onekey.main

import android.os.Looper
import android.widget.Button
import app.signin.idleUntil
import app.signin.signedInMain
import com.ralvalia.mymilwaukee.R
import onekey.inventory.list.NDKitListFragment
import onekey.kits.create.CreateKitFragment
import onekey.main.legacy.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import places.list.PlaceListFragment
import stubs.backend.BackendServer
import stubs.backend.graph

/** The main screen that a signed-in user reaches from the launcher. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val server = BackendServer()
    private val graph = server.graph()

    /**
     * Runs after each test, so every test's server is closed even when an assertion fails.
     */
    @After
    fun stop() = server.close()

    /** Signs up and in, then follows the launcher to the screen that it opens. */
    private fun mainScreen(): MainActivity = graph.signedInMain().get().also {
        // The activity built from the launcher must be MainActivity; any other component fails
        // here, before any view lookups.
        assertEquals(MainActivity::class.java.name, it.intent.component?.className)
        // Lets posted work run so that the destination buttons and fragments exist before a test
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signedInLauncherShowsTheMainScreenWithItsDestinations() {
        val activity = mainScreen()

        // Each id must resolve (!! throws otherwise), and each button must be shown. Its label is
        // kept in list order, so the comparison below also checks the order of the buttons.
        val destinations = listOf(
            R.id.main_tools, R.id.main_favorites, R.id.main_categories, R.id.main_divisions, R.id.main_kits,
            R.id.main_manufacturers, R.id.main_places, R.id.main_settings, R.id.main_search_results, R.id.main_recent_items,
        ).map { activity.findViewById<Button>(it)!!.apply { assertEquals(true, isShown) }.text.toString() }
        assertEquals(
            listOf("Tools", "Favorites", "Categories", "Divisions", "Kits", "Manufacturers", "Places", "Settings", "Search results", "Recent items"),
            destinations,
        )
    }

    @Test
    fun anotherDestinationOverTheCreateKitFormLeavesNoScreenToComeBackOverIt() {
        // The permissions entry gives the Crew role CREATE_ITEMS; the next wait depends on it
        // before kits are opened.
        server.permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("CREATE_ITEMS"))
        val activity = mainScreen()
        // Waits for the permission to reach rolePermissions, so that the kit list offers btnAddKit
        // when it opens.
        idleUntil { graph.rolePermissions.canAddKit() }
        activity.findViewById<Button>(R.id.main_kits)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is NDKitListFragment } }
        activity.findViewById<Button>(R.id.btnAddKit)!!.performClick()
        // Waits until the form is resumed, not just added, before its binding is used.
        idleUntil { activity.supportFragmentManager.fragments.any { it is CreateKitFragment && it.isResumed } }
        // The form's place picker over it: two screens over the kit list.
        activity.supportFragmentManager.fragments.filterIsInstance<CreateKitFragment>().single().binding.place.performClick()
        // This is app.places.search's PlaceListFragment, not the places.list one imported above,
        // so this wait and the one after Places stay distinct.
        idleUntil { activity.supportFragmentManager.fragments.any { it is app.places.search.PlaceListFragment } }

        activity.findViewById<Button>(R.id.main_places)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceListFragment } }
        // Back is pressed while Places is on top.
        activity.onBackPressedDispatcher.onBackPressed()
        // Runs the back press's work before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Places was the screen shown: back leaves the main screen, and the kit list doesn't come back under it.
        assertEquals(true, activity.isFinishing)
        // Only PlaceListFragment is left: the kit list, the form and its picker have all been
        // removed.
        assertEquals(listOf(PlaceListFragment::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
    }
}
