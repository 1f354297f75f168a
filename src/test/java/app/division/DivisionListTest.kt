/*
 * Adds, searches and deletes divisions on the main screen's divisions destination. It checks the
 * list, the local store and the stub backend. The helpers measure and lay out the RecyclerView by
 * hand so that its rows exist as child views. A test first waits for the empty-list message, then
 * drives the name field and the Add, search and Delete controls.
 */
package app.division

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.signin.idleUntil
import app.signin.signedInMain
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class DivisionListTest {

    private val server = BackendServer()
    private val graph = server.graph()

    /**
     * Closes the stub backend after each test.
     */
    @After
    fun stop() = server.close()

    /** Signed in, the launcher opens the main screen and its divisions destination, which shows that it has none. */
    private fun openDivisions(): DivisionListFragment {
        val main = graph.signedInMain("admin@example.com").get()
        main.binding.mainDivisions.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as DivisionListFragment
        // Its first read shows (no divisions) before a test adds one, else it could land after the add's reload.
        idleUntil { screen.binding.tvMessage.visibility == View.VISIBLE }
        return screen
    }

    /**
     * Types a name into the new-name field and taps Add.
     */
    private fun DivisionListFragment.add(name: String) {
        binding.etNewName.setText(name)
        binding.btnAdd.performClick()
    }

    /**
     * Measures and lays out the list at exactly 1000 by 2000 pixels so the RecyclerView creates
     * its row views. Only rows that fit in that height are returned.
     */
    private fun DivisionListFragment.rows(): List<View> = binding.rvItems.run {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        (0 until childCount).map { getChildAt(it) }
    }

    private fun DivisionListFragment.names() = rows().map { it.findViewById<TextView>(R.id.tvName)!!.text.toString() }

    /**
     * Names in the local store, read blocking; a null result counts as no divisions.
     */
    private fun storedNames() = runBlocking { graph.divisions.getAllDivisions().await().orEmpty().map { it.divisionName } }

    @Test
    fun divisionsAreAddedSearchedAndDeleted() {
        val screen = openDivisions()
        screen.add("West Coast")
        idleUntil { screen.binding.rvItems.adapter!!.itemCount == 1 }
        screen.add("east Coast")
        idleUntil { screen.binding.rvItems.adapter!!.itemCount == 2 }
        // Rows are ordered by name without regard to case, so "east Coast" comes before "West
        // Coast".
        assertEquals(listOf("east Coast", "West Coast"), screen.names())
        // Both additions reached the backend.
        assertEquals(setOf("West Coast", "east Coast"), server.divisions.values.map { it["divisionName"] }.toSet())

        // A lowercase search text still finds "West Coast".
        screen.binding.etSearch.setText("wes")
        idleUntil { screen.binding.rvItems.adapter!!.itemCount == 1 }
        assertEquals(listOf("West Coast"), screen.names())

        // The single filtered row's Delete button.
        screen.rows().single().findViewById<View>(R.id.btnDelete)!!.performClick()
        // Waits until the deletion reaches the local store, then checks the backend.
        idleUntil { storedNames() == listOf("east Coast") }
        assertEquals(listOf("east Coast"), server.divisions.values.map { it["divisionName"] })
        // Clearing the search shows the remaining division again.
        screen.binding.etSearch.setText("")
        idleUntil { screen.binding.rvItems.adapter!!.itemCount == 1 }
        assertEquals(listOf("east Coast"), screen.names())
    }

    @Test
    fun aNameThatAnotherDivisionHasIsRefusedAndShown() {
        val screen = openDivisions()
        screen.add("West Coast")
        idleUntil { screen.binding.rvItems.adapter!!.itemCount == 1 }
        // A name that differs from an existing one only in case.
        screen.add("west coast")
        idleUntil { screen.binding.tvMessage.visibility == View.VISIBLE }

        // The refusal is shown in the message view.
        assertEquals("A division with this name already exists.", screen.binding.tvMessage.text.toString())
        assertEquals(listOf("West Coast"), storedNames())
        // Neither the local store nor the backend received the duplicate.
        assertEquals(1, server.divisions.size)
    }
}
