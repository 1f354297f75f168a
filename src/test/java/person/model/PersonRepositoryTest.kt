package person.model

import app.core.Result
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import onekey.people.data.PeopleFilterOptions
import onekey.people.data.PersonRequest
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PersonRepositoryTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }
    private val persons: PersonRepository get() = graph.persons

    @Before
    fun signIn() = runBlocking {
        graph.accountService.register("admin@example.com", "Secret-1", null)
        graph.signInUseCase.execute("admin@example.com", "Secret-1")
        Robolectric.buildActivity(RouterActivity::class.java).setup()
        Unit
    }

    @After
    fun stop() = server.close()

    private fun listedNames() = runBlocking {
        (persons.observePersonSummaries(PersonListQuery(PeopleFilterOptions())).load(PagingSource.LoadParams.Refresh(null, 10, false))
            as PagingSource.LoadResult.Page).data.map { it.name }
    }

    @Test
    fun addedPeopleAreListedAndAnEditOrInviteReachesTheBackendAndTheList() = runBlocking {
        val ada = (persons.createPerson(PersonRequest("Ada", "Lovelace", "ada@example.com")).await() as Result.Success).data
        val alan = (persons.createPerson(PersonRequest("Alan", "Turing")).await() as Result.Success).data
        assertEquals(listOf("Ada Lovelace", "Alan Turing"), listedNames())

        assertEquals(Result.Success(Unit), persons.updatePerson(alan.id, PersonRequest("Alan", "Turing", "alan@example.com", phone = "555")).await())
        assertEquals("alan@example.com", persons.getPersonById(alan.id).await().email)
        assertEquals("555", server.people[alan.id]!!["phone"])
        assertEquals(1, persons.searchPersons("ALAN@example.com"))

        server.roles += mapOf("roleId" to 7, "name" to "Crew", "avatarIndex" to 2)
        assertEquals(Result.Success(Unit), persons.fetchPersonsInRange(ada.id, 7))
        assertEquals(1, persons.getPersonById(ada.id).await().inviteStatus)
        assertEquals(7L, persons.getPersonById(ada.id).await().originalRoleId)
    }

    @Test
    fun anEmptyNameOrAnE_mailInUseIsRefusedAndNothingChanges() = runBlocking {
        persons.createPerson(PersonRequest("Ada", "Lovelace", "ada@example.com")).await()
        val alan = (persons.createPerson(PersonRequest("Alan", "Turing", "alan@example.com")).await() as Result.Success).data

        assertEquals("A first name is required.", (persons.createPerson(PersonRequest(" ", "Nobody")).await() as Result.Error).errorMessage)
        assertEquals(
            "This e-mail address is already in use.",
            (persons.updatePerson(alan.id, PersonRequest("Alan", "Turing", "ada@example.com")).await() as Result.Error).errorMessage
        )
        assertEquals("alan@example.com", persons.getPersonById(alan.id).await().email)
        assertEquals(listOf("Ada Lovelace", "Alan Turing"), listedNames())
    }
}
