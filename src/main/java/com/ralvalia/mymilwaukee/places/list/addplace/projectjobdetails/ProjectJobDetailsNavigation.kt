/*
 * Declares the navigation effects of the project/job details flow. The three destination effects
 * are left to implementations. The four NavigationEffects overrides map to fixed screen-stack or
 * activity actions.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails

import kotlinx.parcelize.Parcelize
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Navigation effects for the project/job details flow
 */
interface ProjectJobDetailsNavigation : NavigationEffects {

    fun placeLocation(shouldAddGeofence: Boolean): FragmentEffect

    val assignedPeople: FragmentEffect

    val searchableDivision: FragmentEffect

    /**
     * Each getter has no backing field, so every read builds a new PopScreenStackAction; the three
     * defaults below behave the same way.
     */
    override val pop: FragmentEffect
        get() = PopScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val rollupToBase: FragmentEffect
        get() = ClearScreenStackAction()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    /**
     * Result keys for values handed back to this flow, with each key typed by the value T it
     * carries.
     */
    sealed class ProjectJobDetailsResults<T>(key: String) : ResultKeyGroup<T>(key) {
        // A single shared key whose result is a Long division ID.
        @Parcelize
        object DivisionIdResult : ProjectJobDetailsResults<Long>("division ID result")

    }
}
