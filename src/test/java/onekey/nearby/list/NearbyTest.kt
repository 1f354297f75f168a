package onekey.nearby.list

import android.view.View
import app.signin.idleUntil
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import onekey.inventory.list.openInventoryList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tools.NearbyListFragment

/**
 * The nearby tools (NearbyActivity), opened through the inventory list's navigator (`getAlertsFlow`): no
 * screen in the build sends that route yet, so the test sends it from the list.
 */
@RunWith(RobolectricTestRunner::class)
class NearbyTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun withNoToolSeenTheNearbyListShowsItsEmptyState() {
        val list = graph.openInventoryList()
        list.viewModel.sendViewEffect(list.viewModel.navigation.getAlertsFlow())
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { screen.binding.tvNearbyEmpty.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.binding.tvNearbyEmpty.visibility)
        assertEquals("No tools nearby", screen.binding.tvNearbyEmpty.text.toString())
        assertEquals(View.GONE, screen.binding.lvNearbyTools.visibility)
    }
}
