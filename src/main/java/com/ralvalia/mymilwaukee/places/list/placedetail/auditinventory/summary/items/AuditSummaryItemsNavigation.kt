/*
 * Defines the effects this screen can navigate with. Implementers supply only itemDetail, and
 * every read of finish or pop builds a new effect object. The two helpers build bundle pairs and
 * class-based pops through NavigationEffects.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/**
 * Navigation effects for this screen: the navigation core's finish and pop, and its defaults.
 */
interface AuditSummaryItemsNavigation : NavigationEffects {
    /**
     * The only member without a body, so each implementer decides how an inventory id becomes an
     * effect.
     */
    fun itemDetail(
        inventoryItemId: Int
    ): NavigationEffect

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val refresh: FragmentEffect
        get() = super.refresh

    override val rollupToBase: FragmentEffect
        get() = super.rollupToBase

    /**
     * Inside implementers, key to value on a BundleKey builds a BundlePair rather than a Kotlin
     * Pair.
     */
    infix fun <T> BundleKey<T>.to(rhs: T): BundlePair<T> = NavigationEffects.createBundlePair(this, rhs)

    fun <F : Fragment> popFor(klass: KClass<F>): FragmentEffect = NavigationEffects.createPopBackStackEffect(klass)
}
