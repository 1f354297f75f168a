/*
 * Implements PeopleListFilterNavigation without adding or overriding any members.
 */
package app.navigation.peoplefilter

import com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterNavigation

class PeopleListFilterNavigationImpl : PeopleListFilterNavigation
