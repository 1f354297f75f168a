package person.model

/** What a person query selects. */
enum class PersonQueryMode {
    COUNT,
}
