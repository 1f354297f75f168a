/*
 * Tests the settings screen's roles list and role detail against roles added to the backend.
 * rolesScreen() opens settings, adds two roles with descriptions and permissions, and builds the
 * SettingsActivity started by the roles button. It then waits until both roles are listed. Tests
 * tap list rows and compare the texts of visible views, or read dialog texts when a role fails to
 * load. The last test builds RoleDetailViewModel through its factory, using a feature flag proxy
 * that answers only as given.
 */
package app.settings.roles

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.featureflags.FeatureFlagSource
import app.roles.RoleDetailViewModel
import app.roles.RoleViewModelFactory
import app.signin.dialogTexts
import app.signin.idleUntil
import app.signin.nodes
import app.signin.remade
import app.signin.views
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.util.AppResourceProvider
import coroutines.CoroutineScope2
import id.fragment.nav.DefaultNavigation
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import onekey.data.permission.PermissionType
import onekey.settings.activity.SettingsActivity
import onekey.settings.main.openSettings
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.graph

/** The account's roles: settings screen, Roles. */
@RunWith(RobolectricTestRunner::class)
class RolesTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun theSettingsRolesEntryListsTheAccountsRoles() {
        val (controller, settings) = graph.openSettings()
        // The roles are added after settings open but before the roles button is clicked, so they
        // are there when the list loads.
        server.roles += mapOf("roleId" to 1, "name" to "Admin", "avatarIndex" to 5)
        server.roles += mapOf("roleId" to 2, "name" to "Crew", "avatarIndex" to 2)

        settings.binding.btnSwitchSix.performClick()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        // The list fills after its request returns; the count starts at 0 and is also treated as 0
        // while the list view is absent.
        idleUntil { (screen.findViewById<ListView>(R.id.rolesList)?.count ?: 0) == 2 }

        val list = screen.findViewById<ListView>(R.id.rolesList)!!
        assertEquals(listOf("Admin", "Crew"), (0 until list.count).map { list.adapter.getItem(it) })
    }

    /** Settings, Roles: the roles list with the test's two roles. */
    private fun rolesScreen(): SettingsActivity {
        val (controller, settings) = graph.openSettings()
        // Permissions are sent as a list of maps, each holding one "name".
        server.roles += mapOf("roleId" to 1, "name" to "Admin", "avatarIndex" to 5, "description" to "Runs the account.", "permissions" to listOf(mapOf("name" to "ADMIN")))
        server.roles += mapOf("roleId" to 2, "name" to "Crew", "avatarIndex" to 2, "description" to "Works the jobs.",
            "permissions" to listOf("CREATE_ITEMS", "DELETE_PEOPLE", "LOCK_UNLOCK", "VIEW_RENTAL_RATES").map { mapOf("name" to it) })
        settings.binding.btnSwitchSix.performClick()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        idleUntil { (screen.findViewById<ListView>(R.id.rolesList)?.count ?: 0) == 2 }
        return screen
    }

    /**
     * performItemClick wants a view. getChildAt indexes only the laid-out children, so when none
     * is at that index the list itself is passed.
     */
    private fun ListView.tap(position: Int) = performItemClick(getChildAt(position) ?: (this as View), position, getItemIdAtPosition(position))

    /**
     * Only views that are themselves VISIBLE count; an INVISIBLE or GONE group drops all of its
     * descendants' texts.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTappedRoleShowsWhatItGrants() {
        server.featureFlags["rentalrates"] = true
        // The graph's flag source must report the flag before the roles screen builds, or the
        // rental-rates row could be left out.
        idleUntil { graph.featureFlagSource.isDiagnosticsUploading }
        val screen = rolesScreen()

        screen.findViewById<ListView>(R.id.rolesList)!!.tap(1)
        // The view model sets the role's name, its content and its rows one after another, each shown as it is set.
        val granted = listOf("Crew", "Works the jobs.", "What Crew can do", "Can:", "Add items", "Delete people", "Lock and unlock tools", "View rental rates")
        idleUntil { visibleTexts(screen.findViewById<View>(R.id.roleContent)!!) == granted }

        assertEquals(granted, visibleTexts(screen.findViewById<View>(R.id.roleContent)!!))

        // Back on the list, the Admin role: it grants none of the rows under "Can:", so that heading stays hidden.
        screen.onBackPressedDispatcher.onBackPressed()
        idleUntil { screen.findViewById<ListView>(R.id.rolesList)?.isShown == true }
        screen.findViewById<ListView>(R.id.rolesList)!!.tap(0)
        idleUntil { visibleTexts(screen.findViewById<View>(R.id.roleContent)!!).take(3) == listOf("Admin", "Runs the account.", "What Admin can do") }
        assertFalse("Can:" in visibleTexts(screen.findViewById<View>(R.id.roleContent)!!))
    }

    @Test
    fun aRoleThatTheBackendNoLongerKnowsShowsTheFailureAndNoPermissions() {
        val screen = rolesScreen()
        // The list already holds both roles, so the row at position 1 can still be tapped, while
        // its detail request now finds no role.
        server.roles.removeAt(1)

        screen.findViewById<ListView>(R.id.rolesList)!!.tap(1)
        idleUntil { "The role could not be loaded." in dialogTexts() }

        assertTrue("The role could not be loaded." in dialogTexts())
        // The safe call also passes when the content view is absent.
        assertFalse(screen.findViewById<View>(R.id.roleContent)?.isShown == true)
    }

    /** A role's screen made again (a rotation) keeps the bar's "Roles", which the roles list set as it opened. */
    @Test
    fun aRolesScreenMadeAgainKeepsItsTitle() {
        val screen = rolesScreen()
        screen.findViewById<ListView>(R.id.rolesList)!!.tap(1)
        idleUntil { screen.findViewById<TextView>(R.id.roleName)?.text == "Crew" }

        val again = remade(screen)
        // The made-again activity loads the role again, so its name is awaited before the bar's
        // title is checked.
        idleUntil { again.findViewById<TextView>(R.id.roleName)?.text == "Crew" }

        assertEquals("Roles", again.supportActionBar!!.title)
    }

    /** The remote flags, with only the rental-rates flag answered as given. */
    private fun flags(rentalRates: Boolean) = Proxy.newProxyInstance(
        FeatureFlagSource::class.java.classLoader, arrayOf(FeatureFlagSource::class.java)
    ) { _, method, _ -> method.name == "isDiagnosticsUploading" && rentalRates } as FeatureFlagSource

    private fun roleDetail(rentalRates: Boolean, vararg granted: PermissionType): RoleDetailViewModel {
        // Starting RouterActivity sets up the application before CoreApplication.instance and its
        // component are read.
        Robolectric.buildActivity(RouterActivity::class.java).setup()
        val app = CoreApplication.instance
        val permissions = app.appComponent.rolePermissions
        permissions.roleName = "Crew"
        permissions.updatePermissionTypes(granted.toList() + null)
        // Each dependency is passed as a lambda; create() gives the view-model factory that then
        // makes RoleDetailViewModel.
        return RoleViewModelFactory(
            { CoroutineScope2(Dispatchers.Main) },
            { DefaultNavigation() },
            { permissions },
            { AppResourceProvider(app) },
            { flags(rentalRates) },
        ).create().create(RoleDetailViewModel::class.java)
    }

    @Test
    fun rentalRatesStayHiddenWhileTheirFeatureIsOff() {
        // VIEW_RENTAL_RATES is granted, yet with the flag off its row stays hidden, as does the
        // "Can:" sub-header.
        val state = roleDetail(false, PermissionType.VIEW_RENTAL_RATES, PermissionType.ADMIN).viewState
        assertFalse(state.viewRentalRatesVisible)
        assertFalse(state.iCanSubHeaderVisible)
        assertTrue(state.convertToMemberVisible)
    }
}
