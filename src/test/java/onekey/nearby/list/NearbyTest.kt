package onekey.nearby.list

import android.view.View
import app.inventorylist.NearbyActivityAction
import app.signin.idleUntil
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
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
import tools.NearbyListFragment

/**
 * The nearby tools (NearbyActivity), opened as the inventory list's navigator's action opens them: no
 * screen in the build sends that route yet.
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
        runBlocking {
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
        }
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        NearbyActivityAction()(main)
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { screen.binding.tvNearbyEmpty.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.binding.tvNearbyEmpty.visibility)
        assertEquals("No tools nearby", screen.binding.tvNearbyEmpty.text.toString())
        assertEquals(View.GONE, screen.binding.lvNearbyTools.visibility)
    }
}
