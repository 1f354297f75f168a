package person.model

/**
 * What a stored person and a person from the API share: the id, the names and the account flag,
 * which summaries read through a function.
 */
interface PersonSummaryBase : PersonInfo {
    val id: Long
    val name: String
    val firstName: String?
    val lastName: String?

    fun hasAccountUserId(): Boolean = hasAccountUserId
}
