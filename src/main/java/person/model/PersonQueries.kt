package person.model

/** The parts of SQL that the person queries share. */
object PersonQueries {
    const val fromPart = "FROM Person"
}
