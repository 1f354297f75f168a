/*
 * Declares the navigation effects the deep-link flow can send: refresh, rollupToBase, finish and
 * pop have defaults, while main, loading and itemDetail must come from an implementation.
 */
package com.ralvalia.mymilwaukee.deeplinking

import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface DeepLinkingNavigation : NavigationEffects {
    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    val main: NavigationEffect

    val loading: FragmentEffect

    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * pop yields a ClearScreenStackAction, while rollupToBase is the one that pops; each default
     * getter builds a new effect on every access.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    fun itemDetail(params: InventoryItemViewModelParams): NavigationEffect
}
