package role.selection

import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import onekey.data.role.AvatarIndex
import onekey.data.role.RoleOnly
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class RoleSelectionViewModelTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    private fun roles() = runBlocking {
        val viewModel = graph.roleSelectionFactory.create().create(RoleSelectionViewModel::class.java)
        withTimeout(5000) { viewModel.roles.first() }
    }

    @Test
    fun theAccountsRolesReachTheIntroduction() {
        graph.accountService.let { runBlocking { it.register("admin@example.com", "Secret-1", null) } }
        runBlocking { graph.signInUseCase.execute("admin@example.com", "Secret-1") }
        server.roles += mapOf("roleId" to 3, "name" to "Crew", "avatarIndex" to 4)
        server.roles += mapOf("roleId" to 5, "name" to "Office", "avatarIndex" to 9)

        assertEquals(listOf(RoleOnly(3, "Crew", AvatarIndex.AvatarIndex4), RoleOnly(5, "Office", AvatarIndex.None)), roles())
    }

    @Test
    fun withoutASessionNoRolesAreShown() {
        server.roles += mapOf("roleId" to 3, "name" to "Crew", "avatarIndex" to 4)

        assertEquals(emptyList<RoleOnly>(), roles())
    }
}
