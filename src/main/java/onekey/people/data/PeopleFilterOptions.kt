package onekey.people.data

import person.PersonStatusFilter

/**
 * The people list's filter, stored between runs. A null filter, status ALL and empty search text
 * each filter nothing.
 */
data class PeopleFilterOptions(
    val roleFilter: Long? = null,
    val divisionFilter: Long? = null,
    val departmentFilter: String? = null,
    val organizationFilter: String? = null,
    val locationFilter: String? = null,
    val tradeFilter: String? = null,
    val statusFilter: PersonStatusFilter = PersonStatusFilter.ALL,
    val searchText: String = "",
)
