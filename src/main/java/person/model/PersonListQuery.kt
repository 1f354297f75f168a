package person.model

import onekey.people.data.PeopleFilterOptions

/** What the people list asks its paged source for: the people that the filter lets through. */
class PersonListQuery(val filterOptions: PeopleFilterOptions)
