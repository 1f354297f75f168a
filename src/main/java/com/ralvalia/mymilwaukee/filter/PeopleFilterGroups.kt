/*
 * Declares one FilterGroup subclass for each people-filter group. Each passes only the string
 * resource of its title, so the classes differ only by type and title.
 */
package com.ralvalia.mymilwaukee.filter

import com.ralvalia.mymilwaukee.R
import filters.FilterGroup

/** The groups that the people filter can show, each under its title. */
class PeopleFilterSortBy : FilterGroup(R.string.filter_sort_by)
class PeopleFilterGroupBy : FilterGroup(R.string.filter_group_by)
class PeopleFilterPlace : FilterGroup(R.string.filter_place)
class PeopleFilterDivision : FilterGroup(R.string.filter_division)
class PeopleFilterActions : FilterGroup(R.string.filter_actions)
class PeopleFilterRole : FilterGroup(R.string.filter_role)
class PeopleFilterMemberStatus : FilterGroup(R.string.filter_member_status)
class PeopleFilterAppUsage : FilterGroup(R.string.filter_app_usage)
class PeopleFilterRecentlyAdded : FilterGroup(R.string.filter_recently_added)
