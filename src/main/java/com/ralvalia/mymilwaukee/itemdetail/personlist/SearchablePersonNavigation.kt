/*
 * Supplies the navigation effects for the person picker: pop, finish, refresh and rollupToBase get
 * default actions here, while personManagement and editPerson must be supplied by whoever
 * implements it.
 */
package com.ralvalia.mymilwaukee.itemdetail.personlist

import com.ralvalia.mymilwaukee.people.management.PersonManagementParams

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface SearchablePersonNavigation : NavigationEffects {
    /**
     * Each default getter builds a new effect object on every read rather than reusing one.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()

    val personManagement: FragmentEffect

    fun editPerson(params: PersonManagementParams.EditPerson): FragmentEffect
}
