package person

/** Which people the list shows by their account state; ALL filters nothing. */
enum class PersonStatusFilter {
    ALL,
    ACTIVE,
    INACTIVE,
}
