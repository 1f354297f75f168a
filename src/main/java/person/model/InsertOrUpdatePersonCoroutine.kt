package person.model

/**
 * Upserts a single person into the database.
 */
class InsertOrUpdatePersonCoroutine(
    val personsImpl: PersonsImpl,
    val person: PersonEntity
) {
    /**
     * operator invoke lets callers run this as instance() inside a coroutine.
     */
    suspend operator fun invoke() {
        personsImpl.divisionWriter.insertOrUpdate(
            person = person
        )
    }
}
