package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import app.nav.core.BundleKey
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/**
 * Navigation effects for this screen. The overrides only forward to the NavigationEffects
 * defaults.
 */
interface AuditSummaryItemsNavigation : NavigationEffects {
    /**
     * Effect that opens the detail screen for one inventory item, given its id.
     */
    fun itemDetail(
        inventoryItemId: Int
    ): NavigationEffect

    override val finish: NavigationEffect
        get() = super.finish

    override val pop: FragmentEffect
        get() = super.pop

    override val refresh: FragmentEffect
        get() = super.refresh

    override val rollupToBase: FragmentEffect
        get() = super.rollupToBase

    override infix fun <T> BundleKey<T>.to(rhs: T): BundlePair<T> = super.to(rhs)

    override fun <F : Fragment> popFor(klass: KClass<F>): FragmentEffect = super.popFor(klass)
}
