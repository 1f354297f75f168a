package app.settings.roles

import id.fragment.nav.IdFragmentNavigationFactory
import alertdialog.DialogState
import app.featureflags.FeatureFlagSource
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import com.ralvalia.onekey.core.util.AppResourceProvider
import app.coroutines.CoroutineScope2
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import onekey.data.permission.PermissionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class RolePermissionsViewModelTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    /** The remote flags, with rental rates shown. */
    private val flags = Proxy.newProxyInstance(FeatureFlagSource::class.java.classLoader, arrayOf(FeatureFlagSource::class.java)) { _, method, _ ->
        method.name == "isDiagnosticsUploading"
    } as FeatureFlagSource

    private fun shown(roleId: Long) = RolePermissionsViewModel(
        CoroutineScope2(Dispatchers.Unconfined), IdFragmentNavigationFactory.get(), graph.roles, AppResourceProvider(CoreApplication.instance), flags, roleId
    ).also { runBlocking { it.resume() } }

    private fun role(id: Int, name: String, avatar: Int, vararg granted: PermissionType) = mapOf(
        "roleId" to id, "name" to name, "description" to "$name role", "avatarIndex" to avatar,
        "permissions" to granted.map { mapOf("name" to it.identifier) },
    )

    @Test
    fun aRoleShowsTheRowsOfWhatItGrants() = runBlocking {
        graph.accountService.register("admin@example.com", "Secret-1", null)
        graph.signInUseCase.execute("admin@example.com", "Secret-1")
        server.roles += role(1, "Admin", 5, PermissionType.ADMIN, PermissionType.VIEW_RENTAL_RATES)
        server.roles += role(2, "Crew", 2, PermissionType.CREATE_ITEMS, PermissionType.VIEW_NEARBY)

        val crew = shown(2).viewState
        assertEquals("Crew role", crew.roleDescription)
        assertEquals("What Crew can do", crew.roleHeaderText)
        assertEquals(com.ralvalia.mymilwaukee.R.drawable.ic_onekey_2_hawk, crew.roleIconId)
        assertTrue(crew.canSubHeaderVisible && crew.addItemsVisible && crew.accessNearbyDevicesVisible && crew.contentCardsVisible)
        assertFalse(crew.convertToMemberVisible || crew.deleteItemsVisible || crew.viewRentalRatesVisible)

        val admin = shown(1).viewState
        assertTrue(admin.convertToMemberVisible && admin.activateDeactivateOrDeleteMembersVisible && admin.viewRentalRatesVisible)
        assertFalse(admin.addItemsVisible)
    }

    @Test
    fun aRoleThatCantBeLoadedShowsTheFailureAndNoRows() = runBlocking {
        val viewModel = shown(9)

        val dialog = withTimeoutOrNull(2000) { var found: DialogState? = null; while (found == null) found = viewModel.viewEffects.receive() as? DialogState; found }
        assertEquals("The role could not be loaded.", dialog?.message)
        assertFalse(viewModel.viewState.contentCardsVisible)
        assertEquals("", viewModel.viewState.roleName)
    }
}
