/*
 * Declares the navigation effects the person editor screen can emit: a changeEmail effect that
 * implementers must supply, plus defaults for the four standard NavigationEffects members. It also
 * provides helpers that build back-stack pops and bundle entries through NavigationEffectsFactory.
 */
package com.ralvalia.mymilwaukee.people.management

import androidx.fragment.app.Fragment
import app.nav.core.AltFragmentEffect
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.NavigationEffects.NavigationEffectsFactory
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface PersonEditorNavigation : NavigationEffects {
    /**
     * Implementers must supply this; it is the only member here with no default.
     */
    val changeEmail: AltFragmentEffect
    /**
     * Being a getter, each read creates a fresh effect object instead of returning one shared
     * instance.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()
    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()

    /**
     * Passes the fragment's KClass through unchanged; what the pop targets is decided by
     * NavigationEffectsFactory.
     */
    fun <F: Fragment> popFor(klass: kotlin.reflect.KClass<F>): FragmentEffect {
        return NavigationEffectsFactory.createPopBackStackEffect(klass)
    }

    /**
     * Within an implementation, this member extension is chosen over the standard library's to for
     * BundleKey receivers, so key to value builds a BundlePair rather than a Pair.
     */
    infix fun <T> BundleKey<T>.to(value: T): BundlePair<T>  {
        return NavigationEffectsFactory.createBundlePair(this, value)
    }

}
