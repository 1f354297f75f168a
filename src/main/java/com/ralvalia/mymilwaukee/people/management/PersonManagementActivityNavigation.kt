/*
 * Declares the navigation effects of the person management activity: a required personManagement
 * start effect plus the same four NavigationEffects defaults and helper functions used by the
 * screen-level navigation interfaces. PersonManagementActivity reads personManagement as its first
 * fragment.
 */
package com.ralvalia.mymilwaukee.people.management

import androidx.fragment.app.Fragment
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

interface PersonManagementActivityNavigation : NavigationEffects {
    /**
     * Implementers must supply this; it has no default, and the activity uses it as its initial
     * fragment.
     */
    val personManagement: FragmentEffect
    /**
     * Each default below constructs a new effect whenever it is read; implementers may override
     * any of them.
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
     * Builds a pop-to-fragment effect by delegating to NavigationEffectsFactory with the given
     * class.
     */
    fun <F: Fragment> popFor(klass: kotlin.reflect.KClass<F>): FragmentEffect {
        return NavigationEffectsFactory.createPopBackStackEffect(klass)
    }

    /**
     * Gives BundleKey to value a BundlePair result inside implementations, taking precedence over
     * the standard library pair builder.
     */
    infix fun <T> BundleKey<T>.to(value: T): BundlePair<T>  {
        return NavigationEffectsFactory.createBundlePair(this, value)
    }

}
