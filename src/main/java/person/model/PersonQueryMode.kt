package person.model

/** What a person query selects: the number of people, or their rows. */
enum class PersonQueryMode {
    COUNT,
    LIST,
}
