/*
 * Declares the navigation effects for the item detail activity: helpers that build pop effects and
 * bundle pairs, an abstract itemDetail effect that implementations supply, and fixed stack actions
 * for the inherited base properties.
 */
package com.ralvalia.mymilwaukee.itemdetail

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface ItemDetailActivityNavigation : NavigationEffects {

    /**
     * Builds the pop effect for the fragment of the given class.
     */
    infix fun <F : Fragment> popFor(klass: KClass<F>): FragmentEffect =
        NavigationEffects.createPopBackStackEffect(klass)

    /**
     * As a member extension, inside implementations `key to value` on a BundleKey builds a typed
     * BundlePair rather than a Kotlin Pair.
     */
    infix fun <T> BundleKey<T>.to(value: T): BundlePair<T> =
        NavigationEffects.createBundlePair(this, value)

    fun itemDetail(params: InventoryItemViewModelParams): FragmentEffect

    /**
     * Each of these getters builds a new action object on every read.
     */
    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()
}
