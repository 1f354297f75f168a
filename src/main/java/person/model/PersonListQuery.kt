package person.model

import onekey.people.data.PeopleFilterOptions

/** The people list's rows that the filter lets through, by name; the DAO adds the page's bounds. */
class PersonListQuery(
    filterOptions: PeopleFilterOptions
) : PersonFilterBase(
    filterOptions = filterOptions
) {
    override fun buildSql(): String =
        listOfNotNull(
            "SELECT Person.*",
            PersonQueries.fromPart,
            whereClause(filterConditions(PersonQueryMode.LIST)),
            "ORDER BY LOWER(Person.person_personName)"
        ).joinToString(" ")
}
