/*
 * Supplies default navigation effects for the upload detail screen. Each getter builds a new
 * effect object on every access: rollupToBase yields a PopScreenStackAction, pop yields a
 * ClearScreenStackAction, refresh yields a ResumeVisibleScreens and finish yields a
 * FinishActivityEffect. Both infix helpers hand their arguments straight to
 * NavigationEffectsFactory, either to target a fragment class or to pair a bundle key with its
 * value.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads.detail

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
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

interface UploadDetailNavigation : NavigationEffects {
    override val rollupToBase: FragmentEffect get() = PopScreenStackAction()

    override val refresh: FragmentEffect get() = ResumeVisibleScreens()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()

    infix fun <F : Fragment> popFor(klass: KClass<F>): FragmentEffect =
        NavigationEffectsFactory.createPopBackStackEffect(klass)

    infix fun <T> BundleKey<T>.to(arg: T): BundlePair<T> = NavigationEffectsFactory.createBundlePair(this, arg)
}
