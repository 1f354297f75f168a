/*
 * Declares the operations on persons: paged list observation, fetching pages, ranges and changes
 * from the server, lookups by id or tag, counts, invitations, creation, updates and access to the
 * account person. Lookups and network calls mostly return Deferred values that callers await,
 * while fetches by page or range and the counts suspend directly. Several mutating calls take no
 * arguments and return Any.
 */
package person.model

import app.core.Result
import kotlinx.coroutines.Deferred
import onekey.people.data.PersonImpl
import onekey.people.data.PersonRequest
import onekey.people.data.PersonResponse
import paging.ProfilePages
import tags.PersonTag
import java.util.Date

interface PersonRepository {
    /**
     * Gives a paged source keyed by Int that yields PersonListSummary rows for the query.
     */
    fun observePersonSummaries(query: PersonListQuery): ProfilePages<Int, PersonListSummary>
    suspend fun fetchPersonsPage(page: Long, limit: Long): Result<Unit>
    fun listAllPersons(): Deferred<List<PersonImpl>>

    fun getPersonById(id: Long): Deferred<PersonImpl>
    fun listPersonTags(tag: String): Deferred<List<PersonTag>>

    /**
     * The PersonFilterQuery's buildSql yields a COUNT statement, and this defers the resulting
     * number.
     */
    fun countFilteredPersons(filterOptions: PersonFilterQuery): Deferred<Int>
    suspend fun countPersons(): Int
    suspend fun countPersonsByIds(ids: List<Long>): Int

    fun getCachedPersonsByIds(ids: List<Long>): Deferred<List<PersonImpl>>
    /**
     * getPersons delegates to getCachedPersonsByIds, not to this method.
     */
    fun getPersonsByIds(ids: List<Long>): Deferred<List<PersonImpl>>
    /** [getCachedPersonsByIds], under the name that the home base details call. */
    fun getPersons(ids: List<Long>): Deferred<List<PersonImpl>> = getCachedPersonsByIds(ids)

    fun loadPersonStatus(personId: Long): Deferred<Result<Unit>>

    suspend fun fetchPersonsInRange(lower: Long, upper: Long): Result<Unit>
    fun fetchPersonResponse(id: Long): Deferred<Result<PersonResponse>>
    suspend fun searchPersons(query: String): Int
    suspend fun fetchPersonsChangedSince(lastSync: Date): Any

    suspend fun insertPerson(): Any
    suspend fun removePersonEntity(): Any

    suspend fun syncPersonDetails(): Any
    suspend fun updatePersonDetails(): Any
    suspend fun updatePersonStatus(): Any

    suspend fun removePerson(): Any

    fun invitePerson(person: PersonImpl, isImportScenario: Boolean): Deferred<Result<Unit>>
    fun resendInvitation(personId: Long): Deferred<Result<Unit>>

    fun createPerson(person: PersonRequest): Deferred<Result<PersonImpl>>
    fun updatePerson(id: Long, personRequest: PersonRequest): Deferred<Result<Unit>>

    fun getActiveAccountId(): Deferred<Long>
    suspend fun saveAccountPerson(): Any

    suspend fun getCurrentPerson(): PersonImpl

    suspend fun deactivatePerson(): Any
    suspend fun activatePerson(): Any

}
