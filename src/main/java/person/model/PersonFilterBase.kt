package person.model

import onekey.people.data.PeopleFilterOptions
import person.PersonStatusFilter

/**
 * SQL over the Person table for the people filter. The filter's values never enter the SQL text:
 * each condition holds a ? and its value stands at the same place in [args].
 */
abstract class PersonFilterBase(
    val filterOptions: PeopleFilterOptions
) {
    val args: MutableList<Any> = mutableListOf()

    abstract fun buildSql(): String

    protected fun whereClause(conditions: List<String>): String? =
        if (conditions.isEmpty()) null else "WHERE " + conditions.joinToString(" AND ")

    protected fun filterConditions(mode: PersonQueryMode): List<String> {
        args.clear()
        val conditions = mutableListOf<String>()
        filterOptions.roleFilter?.let {
            conditions += "Person.person_roleId = ?"
            args += it
        }
        filterOptions.divisionFilter?.let {
            conditions += "Person.person_divisionId = ?"
            args += it
        }
        when (filterOptions.statusFilter) {
            PersonStatusFilter.ACTIVE -> conditions += "Person.person_isActive = 1"
            PersonStatusFilter.INACTIVE -> conditions += "Person.person_isActive = 0"
            PersonStatusFilter.ALL -> Unit
        }
        if (filterOptions.searchText.isNotEmpty()) {
            conditions += "Person.person_personName LIKE ?"
            args += "%${filterOptions.searchText}%"
        }
        return conditions
    }
}
