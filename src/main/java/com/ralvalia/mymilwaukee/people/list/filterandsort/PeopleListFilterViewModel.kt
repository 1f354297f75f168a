/*
 * Lists the account's roles and divisions as filter options, with the count of people that the
 * current choice lets through. Roles and divisions load once at creation; after that every tap
 * calls choose, which rebuilds both option lists from the new choice and starts a count. The
 * choice stays in this view model until onDismiss writes it to the people store and answers the
 * result key with true; onRefresh starts again from empty options.
 */
package com.ralvalia.mymilwaukee.people.list.filterandsort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.divisions.data.DivisionEntity
import app.divisions.data.DivisionRepository
import app.results.Results
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.filter.PeopleFilterDivision
import com.ralvalia.mymilwaukee.filter.PeopleFilterRole
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import events.FilterEvent
import filters.FilterGroup
import filters.FilterOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.role.RoleOnly
import onekey.people.data.PeopleFilterOptions
import person.model.PersonFilterQuery
import person.model.PersonsImpl
import roles.RoleRepository

/**
 * The people filter: the account's roles and divisions, one of each to pick, with the count of the
 * people they let through. Closing hands the choice to the people store and answers [resultKey].
 */
class PeopleListFilterViewModel(
    private val resultKey: ResultKey<Boolean>,
    private val results: Results,
    private val persons: PersonsImpl,
    private val roles: RoleRepository,
    private val divisions: DivisionRepository,
    coroutineScope: CoroutineScope,
) : BaseViewModel<PeopleListFilterViewState>(coroutineScope) {

    /** Makes the factory of the view model that answers [resultKey]. */
    fun interface Source {
        /**
         * One factory per result key, so each opening of the filter answers its own key.
         */
        fun create(resultKey: ResultKey<Boolean>): ViewModelProvider.Factory
    }

    override val viewState = PeopleListFilterViewState()

    val filterEvent: LiveData<FilterEvent> = MutableLiveEvent()

    /**
     * Always the same two groups, role then division.
     */
    val filterTypes: LiveData<List<FilterGroup>> = MutableLiveData(listOf(PeopleFilterRole(), PeopleFilterDivision()))

    /**
     * Starts from the store's current selection; closing without onDismiss leaves the store
     * unchanged.
     */
    private var chosen = persons.selectedFilters
    private var accountRoles = emptyList<RoleOnly>()
    private var accountDivisions = emptyList<DivisionEntity>()

    init {
        // Options are built only after both loads finish; until then the lists stay empty, and a
        // null division result counts as no divisions.
        launch {
            accountRoles = roles.getRoles()
            accountDivisions = divisions.getAllDivisions().await().orEmpty()
            choose(chosen)
        }
    }

    /** Drops every choice. */
    fun onRefresh() = choose(PeopleFilterOptions())

    fun onDismiss() {
        // Written even when nothing changed, and the result sent is always true.
        persons.selectedFilters = chosen
        results.setResult(resultKey, true)
    }

    private fun choose(options: PeopleFilterOptions) {
        // Set first, so a count still in flight for an older choice sees that it is stale.
        chosen = options
        // The rebuilt lists reach observers only through the updateViewStateLiveData after the
        // count, so lists and count appear together.
        viewState.roles = accountRoles.map { role ->
            FilterOption(role.name, role.id == options.roleFilter) {
                // Tapping the picked role clears it, another role replaces it: with roleFilter 5,
                // a tap on role 5 gives null and a tap on role 7 gives 7. Each lambda captures the
                // options it was built with, which stay current because every choice rebuilds all
                // options.
                choose(options.copy(roleFilter = role.id.takeIf { it != options.roleFilter }))
            }
        }
        viewState.divisions = accountDivisions.map { division ->
            FilterOption(division.divisionName, division.divisionId == options.divisionFilter) {
                choose(options.copy(divisionFilter = division.divisionId.takeIf { it != options.divisionFilter }))
            }
        }
        launch {
            val count = persons.countAsync(PersonFilterQuery(options)).await()
            // Choosing A and then B before A's count arrives drops A's count, so only the latest
            // choice's count is shown.
            if (chosen != options) return@launch
            viewState.count = count
            updateViewStateLiveData()
        }
    }
}
