/*
 * Builds a SQL statement that counts the persons matching the given filter options, using the
 * conditions inherited from PersonFilterBase in COUNT mode.
 */
package person.model

import onekey.people.data.PeopleFilterOptions

class PersonFilterQuery(
    filterOptions: PeopleFilterOptions
) : PersonFilterBase(
    filterOptions = filterOptions
) {
    override fun buildSql(): String {
        // listOfNotNull drops the where clause when whereClause returns null, which leaves an
        // unfiltered count.
        return listOfNotNull(
            "SELECT COUNT(Person.person_personId)",
            PersonQueries.fromPart,
            whereClause(filterConditions(PersonQueryMode.COUNT))
        ).joinToString(" ")
    }
}
