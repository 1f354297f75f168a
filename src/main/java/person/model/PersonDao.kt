package person.model

/** The person table. */
interface PersonDao {
    suspend fun insertOrUpdate(person: PersonEntity)

    suspend fun remove(person: PersonEntity)

    /** The person stored under [id], if any. */
    fun person(id: Long): PersonEntity?

    /** Everyone stored. */
    fun people(): List<PersonEntity>

    /** How many people have [email], in any letter case. */
    fun countWithEmail(email: String): Int

    /** How many people [query]'s COUNT finds. */
    fun count(query: PersonFilterBase): Int

    /** One page of [query]'s rows: at most [limit] from position [offset]. */
    fun summaries(query: PersonFilterBase, offset: Int, limit: Int): List<PersonListSummary>
}
