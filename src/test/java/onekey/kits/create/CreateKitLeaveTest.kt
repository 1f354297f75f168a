package onekey.kits.create

import app.signin.signedInMain
import android.widget.Button
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onekey.inventory.list.NDKitListFragment
import onekey.main.legacy.MainActivity
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import stubs.backend.BackendServer

/** Leaving the create-kit screen by its up button: the first commit's check for anything entered. */
@RunWith(RobolectricTestRunner::class)
class CreateKitLeaveTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    private fun MainActivity.form() = supportFragmentManager.fragments.filterIsInstance<CreateKitFragment>().singleOrNull()

    /** The kit list's add button, for a role that may add kits. */
    private fun MainActivity.openCreateKit(): CreateKitFragment {
        findViewById<Button>(R.id.btnAddKit)!!.performClick()
        idleUntil { form()?.view != null }
        return form()!!
    }

    @Test
    fun anUntouchedFormClosesAtOnceAndATypedNameIsOnlyDroppedAfterDiscard() {
        server.permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("CREATE_ITEMS"))
        val main = graph.signedInMain().get()
        idleUntil { graph.rolePermissions.canAddKit() }
        main.findViewById<Button>(R.id.main_kits)!!.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is NDKitListFragment } }

        main.openCreateKit().onMenuItemSelected(RoboMenuItem(android.R.id.home))
        idleUntil { main.form() == null }
        assertEquals(null, main.form())

        val screen = main.openCreateKit()
        screen.binding.kitName.requestFocus()
        screen.binding.kitName.setText("Framing kit")
        screen.binding.serialNumber.requestFocus()
        idleUntil { screen.viewModel.request.kitName == "Framing kit" }
        screen.onMenuItemSelected(RoboMenuItem(android.R.id.home))
        idleUntil { "Discard" in dialogNodes().texts() }
        assertEquals(listOf("Discard changes?", "The kit you entered isn't saved.", "Cancel", "Discard"), dialogNodes().texts())
        assertTrue(main.form() != null)

        tap(dialogNodes(), "Discard")
        idleUntil { main.form() == null }
        assertEquals(null, main.form())
        assertTrue(runBlocking { graph.kits.observeKits().first() }.isEmpty())
    }
}
