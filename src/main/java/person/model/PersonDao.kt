package person.model

/** The person table. */
interface PersonDao {
    suspend fun insertOrUpdate(person: PersonEntity)

    suspend fun remove(person: PersonEntity)
}
