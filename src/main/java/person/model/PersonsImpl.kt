package person.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import onekey.people.data.PeopleFilterOptions
import onekey.people.data.PersonImpl
import onekey.people.data.PersonInviteRequest
import onekey.people.data.PersonRequest
import onekey.people.data.PersonResponse
import tags.PersonTag
import java.util.Date

/**
 * The people store: the person table through [database], the people API through [apiService],
 * with the scope that their work runs in.
 */
class PersonsImpl(
    val database: PersonDao,
    val apiService: PersonApi,
    val coroutineScope: CoroutineScope
) : PersonRepository {
    /** What writes and removes person rows. */
    val divisionWriter: PersonDao get() = database

    /** How many people the filter lets through. */
    fun countAsync(query: PersonFilterQuery): Deferred<Int> =
        coroutineScope.async { database.count(query) }

    /** The app's filter store, which keeps the people filter as it keeps the other lists' (the object graph hands it in). */
    lateinit var filters: app.filters.FilterOptionsStore

    /** What the people filter last let through (PeopleListFilterViewModel): the filter store's people options. */
    var selectedFilters: PeopleFilterOptions
        get() = filters.peopleFilterOptions
        set(value) { filters.peopleFilterOptions = value }

    /** The people that [selectedFilters] lets through whose name holds [searchText], page by page. */
    fun listSelectedPeoplePaginated(searchText: String): PagingSource<Int, PersonListSummary> =
        PersonPages(PersonListQuery(selectedFilters.copy(searchText = searchText)))

    override fun observePersonSummaries(query: PersonListQuery): PagingSource<Int, PersonListSummary> = PersonPages(query)

    override fun countFilteredPersons(filterOptions: PersonFilterQuery): Deferred<Int> = countAsync(filterOptions)

    /** One change at a time; a person's read waits for the change under way, or an edit's save would send that change back. */
    private val changing = Mutex()

    /** A stored person; the backend's answer to a change under way is kept before this reads it. */
    override fun getPersonById(id: Long): Deferred<PersonImpl> = coroutineScope.async {
        changing.withLock { checkNotNull(database.person(id)) { "No person $id" }.toPersonImpl() }
    }

    /** Everyone stored (the person picker's list). */
    override fun listAllPersons(): Deferred<List<PersonImpl>> = coroutineScope.async {
        database.people().map { it.toPersonImpl() }
    }

    /** How many stored people have the e-mail address [query]. */
    override suspend fun searchPersons(query: String): Int = database.countWithEmail(query)

    override fun createPerson(person: PersonRequest): Deferred<Result<PersonImpl>> = coroutineScope.async {
        apiService.createPerson(person).alsoStore()
    }

    override fun updatePerson(id: Long, personRequest: PersonRequest): Deferred<Result<Unit>> = coroutineScope.async {
        changing.withLock { apiService.updatePerson(id, personRequest).alsoStore().toUnit() }
    }

    /** Invites the person [lower] with the role [upper]. */
    override suspend fun fetchPersonsInRange(lower: Long, upper: Long): Result<Unit> =
        apiService.invitePerson(PersonInviteRequest(lower, upper, revokeInvite = false)).alsoStore().toUnit()

    /** Deletes [person] at the backend, and its row once the backend has; [isImportScenario] cancels their transfers too. */
    override fun invitePerson(person: PersonImpl, isImportScenario: Boolean): Deferred<Result<Unit>> = coroutineScope.async {
        apiService.deletePerson(person.id, isImportScenario).also {
            if (it is Result.Success) database.remove(person.toEntity())
        }
    }

    private suspend fun Result<PersonImpl>.alsoStore(): Result<PersonImpl> = also {
        if (it is Result.Success) database.insertOrUpdate(it.data.toEntity())
    }

    private fun Result<PersonImpl>.toUnit(): Result<Unit> = if (this is Result.Success) Result.Success(Unit) else this as Result<Unit>

    private fun PersonEntity.toPersonImpl() = PersonImpl(
        id, name, firstName, lastName, email, phone, divisionId, imageUrl, createdOn, employeeId, invitationExpires,
        inviteStatusChanged, inviteStatus, roleId, lastUsedApp, locationServicesEnabled, isActive, hasAccountUserId,
        originalRoleId, isCurrentAccount
    )

    private fun PersonImpl.toEntity() = PersonEntity(
        id, name, firstName, lastName, email, phone, divisionId, imageUrl, createdOn, employeeId, invitationExpires,
        inviteStatusChanged, inviteStatus, roleId, lastUsedApp, locationServicesEnabled, isActive, hasAccountUserId,
        originalRoleId, isCurrentAccount
    )

    // No job calls these.
    override suspend fun fetchPersonsPage(page: Long, limit: Long): Result<Unit> = unsupported()
    override fun listPersonTags(tag: String): Deferred<List<PersonTag>> = unsupported()
    override suspend fun countPersons(): Int = unsupported()
    /** How many of these people the person table holds. */
    override suspend fun countPersonsByIds(ids: List<Long>): Int = ids.count { database.person(it) != null }
    /** The stored people among [ids], in the table's order. */
    override fun getCachedPersonsByIds(ids: List<Long>): Deferred<List<PersonImpl>> = coroutineScope.async {
        database.people().filter { it.id in ids }.map { it.toPersonImpl() }
    }
    override fun getPersonsByIds(ids: List<Long>): Deferred<List<PersonImpl>> = unsupported()
    /** Deactivates [personId] (the person screen's Deactivate calls it under this name); the backend's answer is kept. */
    override fun loadPersonStatus(personId: Long): Deferred<Result<Unit>> = coroutineScope.async {
        apiService.deactivatePerson(personId).alsoStore().toUnit()
    }
    override fun fetchPersonResponse(id: Long): Deferred<Result<PersonResponse>> = unsupported()
    override suspend fun fetchPersonsChangedSince(lastSync: Date): Any = unsupported()
    override suspend fun insertPerson(): Any = unsupported()
    override suspend fun removePersonEntity(): Any = unsupported()
    override suspend fun syncPersonDetails(): Any = unsupported()
    override suspend fun updatePersonDetails(): Any = unsupported()
    override suspend fun updatePersonStatus(): Any = unsupported()
    override suspend fun removePerson(): Any = unsupported()
    /** Reactivates [personId] (the person screen's and the detail's Reactivate call it under this name); the answer is kept. */
    override fun resendInvitation(personId: Long): Deferred<Result<Unit>> = coroutineScope.async {
        apiService.reactivatePerson(personId).alsoStore().toUnit()
    }
    /** How many people the account has (the table's rows), as the assigned people read it. */
    override fun getActiveAccountId(): Deferred<Long> = coroutineScope.async { database.people().size.toLong() }
    override suspend fun saveAccountPerson(): Any = unsupported()
    override suspend fun getCurrentPerson(): PersonImpl = unsupported()
    override suspend fun deactivatePerson(): Any = unsupported()
    override suspend fun activatePerson(): Any = unsupported()

    private fun unsupported(): Nothing = throw UnsupportedOperationException("no job calls this")

    private inner class PersonPages(private val query: PersonListQuery) : PagingSource<Int, PersonListSummary>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PersonListSummary> {
            val offset = params.key ?: 0
            val rows = database.summaries(query, offset, params.loadSize)
            return LoadResult.Page(
                data = rows,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (rows.size < params.loadSize) null else offset + rows.size
            )
        }

        override fun getRefreshKey(state: PagingState<Int, PersonListSummary>): Int? = null
    }
}
