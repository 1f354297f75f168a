package com.ralvalia.mymilwaukee.people.list.filterandsort

import app.viewmodel.BaseViewModel
import filters.FilterOption

/** The options of each group of the people filter, and how many people they let through. */
class PeopleListFilterViewState : BaseViewModel.ViewState {
    var sorting: List<FilterOption> = emptyList()
    var grouping: List<FilterOption> = emptyList()
    var places: List<FilterOption> = emptyList()
    var divisions: List<FilterOption> = emptyList()
    var actions: List<FilterOption> = emptyList()
    var roles: List<FilterOption> = emptyList()
    var memberStatuses: List<FilterOption> = emptyList()
    var appUsage: List<FilterOption> = emptyList()
    var recentlyAddeds: List<FilterOption> = emptyList()
    var count: Int = 0
}
