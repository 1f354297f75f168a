/*
 * Navigation effects for the filter screen. They map pop to clearing the screen stack, finish to
 * finishing the activity, rollupToBase to popping the screen stack and refresh to resuming the
 * visible screens. Each getter builds a new effect object on every access.
 */
package com.ralvalia.mymilwaukee.people.list.filterandsort

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import kotlin.reflect.KClass

interface PeopleListFilterNavigation : NavigationEffects {
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    /**
     * Delegates to NavigationEffects to build a back-stack pop aimed at the given fragment class.
     */
    fun <F : Fragment> popFor(klass: KClass<F>): FragmentEffect =
        NavigationEffects.createPopBackStackEffect(klass)

    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val rollupToBase: FragmentEffect get() = PopScreenStackAction()
    override val refresh: FragmentEffect get() = ResumeVisibleScreens()

    /**
     * Lets callers write key to value and get a typed BundlePair instead of a Kotlin Pair.
     */
    infix fun <T> BundleKey<T>.to(value: T): BundlePair<T> = NavigationEffects.createBundlePair(this, value)
}
