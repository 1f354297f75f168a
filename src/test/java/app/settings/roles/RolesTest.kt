package app.settings.roles

import android.widget.ListView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.openSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The account's roles: settings screen, Roles. */
@RunWith(RobolectricTestRunner::class)
class RolesTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun theSettingsRolesEntryListsTheAccountsRoles() {
        val (controller, settings) = graph.openSettings()
        server.roles += mapOf("roleId" to 1, "name" to "Admin", "avatarIndex" to 5)
        server.roles += mapOf("roleId" to 2, "name" to "Crew", "avatarIndex" to 2)

        settings.binding.btnSwitchSix.performClick()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        idleUntil { (screen.findViewById<ListView>(R.id.rolesList)?.count ?: 0) == 2 }

        val list = screen.findViewById<ListView>(R.id.rolesList)!!
        assertEquals(listOf("Admin", "Crew"), (0 until list.count).map { list.adapter.getItem(it) })
    }
}
