/*
 * Implements the activity-level detail navigation by wrapping the given params in a new
 * PeopleDetailAction on each call; nothing is shown until that effect runs.
 */
package app.people.nav

import app.nav.core.FragmentEffect
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivityNavigation
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailParams

class PeopleDetailNavigationImpl  : PeopleDetailActivityNavigation {
    override fun peopleDetail(
        params: PeopleDetailParams,
    ): FragmentEffect {
        return PeopleDetailAction(params)
    }
}
