/*
 * Checks that the role selection view model, built through the app's factory, emits an empty role
 * list when there is no signed-in session, although the BackendServer holds a role.
 */
package role.selection

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import onekey.data.role.RoleOnly
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class RoleSelectionViewModelTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * Takes only the first emission of roles; withTimeout throws if none comes within 5 seconds.
     */
    private fun roles() = runBlocking {
        val viewModel = graph.roleSelectionFactory.create().create(RoleSelectionViewModel::class.java)
        withTimeout(5000) { viewModel.roles.first() }
    }

    @Test
    fun withoutASessionNoRolesAreShown() {
        // A role is stored at the server so that an empty result comes from the missing session,
        // not from an empty backend.
        server.roles += mapOf("roleId" to 3, "name" to "Crew", "avatarIndex" to 4)

        assertEquals(emptyList<RoleOnly>(), roles())
    }
}
