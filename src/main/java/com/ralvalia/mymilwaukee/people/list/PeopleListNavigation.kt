/*
 * Declares the navigation effects the people list can send: person detail by id, person
 * management, and the filter, invite-success and new-features screens. It also gives fixed
 * defaults for refresh, rollup, pop and finish. It adds helpers for popping back to a fragment
 * class and pairing bundle keys with values, and it groups the result keys that screens return to
 * the list.
 */
package com.ralvalia.mymilwaukee.people.list

import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import app.nav.core.AltFragmentEffect
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import onekey.base.ui.navigation.results.ResultKeyGroup
import kotlin.reflect.KClass

interface PeopleListNavigation : NavigationEffects {

    fun personDetail(personId: Long): NavigationEffect
    val personManagement: NavigationEffect
    val peopleFilter: AltFragmentEffect
    val inviteSuccess: AltFragmentEffect
    val newFeaturesPeople: AltFragmentEffect

    override val refresh: FragmentEffect get() = ResumeVisibleScreens()

    override val rollupToBase: FragmentEffect get() = PopScreenStackAction()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()

    /**
     * Delegates to the shared factory, so the popped-to screen is chosen by its fragment class.
     */
    fun <F : Fragment> popFor(klass: KClass<F>): FragmentEffect =
        NavigationEffects.NavigationEffectsFactory.createPopBackStackEffect(klass)

    /**
     * Infix-style helper, so a typed key and its value pair as key.to(value), with the key's type
     * enforced on the value.
     */
    fun <T> BundleKey<T>.to(value: T): BundlePair<T> =
        NavigationEffects.NavigationEffectsFactory.createBundlePair(this, value)

    /**
     * Each result key is a parcelable singleton told apart by its id string; both results carry a
     * Boolean.
     */
    sealed class PeopleListResults<T>(id: String) : ResultKeyGroup<T>(id) {
        @Parcelize
        object FilterResult : PeopleListResults<Boolean>("people filter result")

        @Parcelize
        object InviteSuccess : PeopleListResults<Boolean>("invite success result key")
    }
}
