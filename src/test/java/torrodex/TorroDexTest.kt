package torrodex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.signin.idleUntil
import app.util.convert.ValueHelpers
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import model.KitDetails
import onekey.kits.activity.KitDetailActivity
import onekey.main.legacy.MainActivity
import onekey.places.activity.PlaceActivity
import onekey.places.data.place
import onekey.shared.ui.MenuOptionItem
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import places.list.PlaceListFragment
import stubs.backend.BackendServer

/** The place's kit list, from the place detail's Assigned Kits (main screen, Places, a place's row). */
@RunWith(RobolectricTestRunner::class)
class TorroDexTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun assignedKitsListsThePlacesKitsAndAKitOpensItsDetail() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Main Street job"))
            graph.kits.upsert(listOf(KitDetails(3, "K-3", "Drills", null, 7, null), KitDetails(4, "K-4", "Saws", null, 5, null)))
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
        }
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<Button>(R.id.main_places)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val places = main.supportFragmentManager.fragments.filterIsInstance<PlaceListFragment>().single().requireView()
            .findViewById<LinearLayout>(R.id.placeList)!!
        idleUntil { places.childCount == 2 }
        (0 until places.childCount).map { places.getChildAt(it) as TextView }.single { it.text == "Warehouse" }.performClick()
        var intent: Intent? = null
        idleUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        val activity = Robolectric.buildActivity(PlaceActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val kitsEntry = activity.findViewById<MenuOptionItem>(R.id.torroDex)!!
        idleUntil { kitsEntry.label == "Assigned Kits (1)" }

        kitsEntry.performClick()
        idleUntil { activity.findViewById<ListView>(R.id.lvKits)?.adapter?.count == 1 }
        val list = activity.findViewById<ListView>(R.id.lvKits)!!

        assertEquals(1, list.adapter.count)
        assertEquals("Assigned Kits (1)", kitsEntry.label)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyState)!!.visibility)
        assertEquals("K-3 Drills", list.adapter.getItem(0))
        list.performItemClick(list, 0, 3L)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(KitDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(3L, opened.getLongExtra(ValueHelpers.bundleKey(KitDetailActivity::class).key, -1))
    }
}
