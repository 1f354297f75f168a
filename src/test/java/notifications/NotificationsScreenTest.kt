package notifications

import android.widget.Button
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.settings.main.screenNodes
import onekey.settings.main.texts
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The main screen's Search results opens the first commit's notifications screen (compiled Compose), titled. */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun searchResultsOpensTheNotificationsScreenWithItsTitle() {
        runBlocking {
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
        }
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()

        main.findViewById<Button>(R.id.main_search_results)!!.performClick()
        val texts = { screenNodes(main).texts() }
        idleUntil { "Notifications" in texts() }

        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NotificationsFragment)
        assertEquals(listOf("Notifications"), texts())
    }
}
