/*
 * Declares the navigation of the home base details screen. The division picker, assigned people
 * and place location effects are left to implementers, and pop, rollup, finish and refresh have
 * fixed defaults. It also holds the result key under which the fragment collects the chosen
 * division ID.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.homebase

import kotlinx.parcelize.Parcelize
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import onekey.base.ui.navigation.results.ResultKeyGroup

interface HomeBaseDetailsNavigation : NavigationEffects {
	val searchableDivision: FragmentEffect
	val assignedPeople: FragmentEffect

	/**
	 * The flag is passed through so the location screen can be opened with or without adding a
	 * geofence.
	 */
	fun placeLocation(shouldAddGeofence: Boolean): FragmentEffect

	override val pop: FragmentEffect
		get() = ClearScreenStackAction()
	override val rollupToBase: FragmentEffect
		get() = PopScreenStackAction()
	override val finish: NavigationEffect
		get() = FinishActivityEffect()
	override val refresh: FragmentEffect
		get() = ResumeVisibleScreens()

	/**
	 * Result keys are sealed to this group, and DivisionId carries a Long and is Parcelize so it
	 * can be put in a parcel.
	 */
	sealed class HomeBaseDetailsResults<T>(name: String) : ResultKeyGroup<T>(name) {

		@Parcelize
		object DivisionId : HomeBaseDetailsResults<Long>("division ID result")
	}
}
