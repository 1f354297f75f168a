package onekey.kits.detail

import android.view.View
import android.widget.Button
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.inventory.list.NDKitListFragment
import onekey.kits.activity.KitDetailActivity
import onekey.kits.data.core.KitRequest
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** A kit's detail, opened from the main screen's Kits destination. */
@RunWith(RobolectricTestRunner::class)
class KitDetailTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    /**
     * Signed in with two kits stored (the second holding two inventory items), the Kits destination's
     * row [position] is tapped, and the kit detail activity that it starts shows its screen.
     */
    private fun openKit(position: Int): DetailFragment {
        runBlocking {
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
            graph.kits.createKit(KitRequest("K-1", "Drywall kit", null, null, null))
            graph.kits.createKit(KitRequest("K-2", "Plumbing kit", null, null, null))
        }
        for ((itemId, description, kitId) in listOf(Triple(6, "Drywall saw", 1), Triple(7, "Pipe wrench", 2), Triple(8, "Pipe cutter", 2))) {
            graph.inventoryDatabase.writableDatabase.execSQL(
                "INSERT INTO InventoryItem (itemId, modelNumber, itemDescription, kitId) VALUES (?, 'Tool', ?, ?)",
                arrayOf<Any>(itemId, description, kitId)
            )
        }
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        main.findViewById<Button>(R.id.main_kits)!!.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is NDKitListFragment } }
        val list = main.supportFragmentManager.fragments.filterIsInstance<NDKitListFragment>().single().binding.lvKits
        idleUntil { list.adapter?.count == 2 }

        list.performItemClick(null, position, position.toLong())
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(KitDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(KitDetailActivity::class.java, started).setup().get()
        idleUntil { detail.supportFragmentManager.fragments.any { it is DetailFragment } }
        return detail.supportFragmentManager.fragments.filterIsInstance<DetailFragment>().single()
    }

    @Test
    fun tappingAKitShowsItsDetailWithItsItems() {
        val binding = openKit(1).binding
        idleUntil { binding.lvKitItems.adapter?.count == 2 }

        assertEquals("Plumbing kit", binding.tvKitName.text.toString())
        assertEquals("K-2", binding.tvKitNumber.text.toString())
        assertEquals("2 items", binding.tvItemCount.text.toString())
        assertEquals(View.GONE, binding.tvEmptyState.visibility)
        assertEquals(listOf("Tool Pipe wrench", "Tool Pipe cutter"), (0 until 2).map { binding.lvKitItems.adapter.getItem(it) })
    }
}
