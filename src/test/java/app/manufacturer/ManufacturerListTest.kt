/*
 * Checks the manufacturers screen: names added through its field appear in a sorted list, and the
 * backend stores them. A name that matches an existing one, ignoring case and surrounding spaces,
 * is refused with a message. Each add types a name, taps add and idles until a condition holds.
 * That is the list size for a new name, or the message text for a refused one. names() forces a
 * layout so the list's rows exist to be read.
 */
package app.manufacturer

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
class ManufacturerListTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Signed in, the launcher opens the main screen and its manufacturers destination. */
    private fun openManufacturers(): SearchableManufacturerFragment {
        // Signs in as the admin account and returns the main activity.
        val main = graph.signedInMain("admin@example.com").get()
        main.binding.mainManufacturers.performClick()
        // Idles the main looper so the fragment transaction started by the click has committed
        // before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SearchableManufacturerFragment
    }

    /**
     * Waits on a caller's condition rather than a list size, because a refused name leaves the
     * size unchanged.
     */
    private fun SearchableManufacturerFragment.add(name: String, until: () -> Boolean) {
        binding.etNewName.setText(name)
        binding.btnAdd.performClick()
        idleUntil(until)
    }

    /**
     * Each call expects exactly one more row. The three adds therefore wait for sizes 1, 2 and 3.
     */
    private fun SearchableManufacturerFragment.add(name: String, count: Int) = add(name) { binding.rvItems.adapter!!.itemCount == count }

    private fun SearchableManufacturerFragment.names(): List<String> = binding.rvItems.run {
        // A RecyclerView creates its child views only during layout. Measuring it at exactly 1000
        // by 2000 and laying it out makes the rows exist. Only rows that get laid out are read.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }
    }

    /**
     * Reads from the app's manufacturer store, not the screen, so a refused name can be checked as
     * never saved.
     */
    private fun storedNames() = runBlocking { graph.manufacturers.getAll().await().map { it.name } }

    @Test
    fun manufacturersAreAdded() {
        val screen = openManufacturers()
        screen.add("Maple Tools", 1)
        screen.add("Delta Works", 2)
        screen.add("mako", 3)
        // The order ignores case: "mako" sits between "Delta Works" and "Maple Tools" because
        // "mak" comes before "map". A case-sensitive order would put both capitalised names before
        // "mako".
        assertEquals(listOf("Delta Works", "mako", "Maple Tools"), screen.names())
        // The field is emptied for the next name.
        assertEquals("", screen.binding.etNewName.text.toString())
        // The server's record holds all three names, regardless of order.
        assertEquals(setOf("Delta Works", "mako", "Maple Tools"), server.manufacturers.values.map { it["name"] }.toSet())
    }

    @Test
    fun aNameThatAnotherManufacturerHasIsRefusedAndShown() {
        val screen = openManufacturers()
        screen.add("Mako", 1)
        // " MAKO " differs from "Mako" only in case and surrounding spaces. It is still refused,
        // so the comparison trims and ignores case.
        screen.add(" MAKO ") { screen.binding.tvMessage.text.startsWith("A manufacturer") }

        assertEquals("A manufacturer with this name already exists.", screen.binding.tvMessage.text.toString())
        // Nothing was stored, in the app's store or on the screen.
        assertEquals(listOf("Mako"), storedNames())
        assertEquals(listOf("Mako"), screen.names())
    }
}
