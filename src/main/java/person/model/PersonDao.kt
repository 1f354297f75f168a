package person.model

/** The person table. */
interface PersonDao {
    suspend fun insertOrUpdate(person: PersonEntity)

    suspend fun remove(person: PersonEntity)

    /** How many people [query]'s COUNT finds. */
    fun count(query: PersonFilterBase): Int

    /** One page of [query]'s rows: at most [limit] from position [offset]. */
    fun summaries(query: PersonFilterBase, offset: Int, limit: Int): List<PersonListSummary>
}
