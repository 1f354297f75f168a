package person.model

/**
 * Removes a single person from the database.
 */
class RemovePersonCoroutine(
    val personsImpl: PersonsImpl,
    val person: PersonEntity
) {
    /**
     * Removal goes through the same divisionWriter that performs upserts.
     */
    suspend operator fun invoke() {
        personsImpl.divisionWriter.remove(
            person = person
        )
    }
}
