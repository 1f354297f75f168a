package app.category

import app.signin.signedInMain
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import onekey.kits.detail.pickFirstRow
import categories.Category
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class CategoryListTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun theMainScreensCategoriesListTheSyncedOnesAndATapStaysThere() {
        server.categories += mapOf("id" to 7, "name" to "Saws")
        server.categories += mapOf("id" to 8, "name" to "drills")
        // One kept from an earlier sync that the backend has deleted since.
        runBlocking { graph.categories.upsert(listOf(Category(9, null, "Ladders"))) }
        server.categories += mapOf("id" to 9, "name" to "Ladders", "deleted" to true)
        val main = graph.signedInMain("admin@example.com").get()
        idleUntil { graph.categories.observe.value.size == 2 }
        main.binding.mainCategories.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CategoryListFragment
        idleUntil { screen.binding.rvItems.adapter!!.itemCount == 2 }
        // By name, case not counted, as the divisions' and manufacturers' lists and the places' and people's order theirs.
        fun names() = screen.binding.rvItems.run {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 2000)
            (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }
        }
        assertEquals(listOf("drills", "Saws"), names())
        // Its search finds a category by the start of its name, typed in any case.
        screen.binding.etSearch.setText("Sa")
        idleUntil { screen.binding.rvItems.adapter!!.itemCount == 1 }
        assertEquals(listOf("Saws"), names())

        // Managing mode: a tap picks nothing and the list stays.
        screen.requireView().pickFirstRow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is CategoryListFragment)
    }
}
