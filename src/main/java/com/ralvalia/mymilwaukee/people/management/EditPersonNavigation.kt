package com.ralvalia.mymilwaukee.people.management

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/** Where the new edit screen leads (navigation.person.EditPersonNavigator): the app's system settings and the division search. */
interface EditPersonNavigation {
    val appSettings: NavigationEffect
    val searchableDivision: FragmentEffect
}
