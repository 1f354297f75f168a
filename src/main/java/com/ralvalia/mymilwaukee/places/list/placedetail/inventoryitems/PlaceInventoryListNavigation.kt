/*
 * Declares the navigation effects for the place inventory list, with one screen-specific target
 * and default implementations of the four shared effects. Each default is a getter, so every
 * access builds a new effect object.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface PlaceInventoryListNavigation : NavigationEffects {
    // General
    fun itemDetail(inventoryItemId: Int): NavigationEffect

    /**
     * Clears the screen stack back to its base.
     */
    override val rollupToBase: FragmentEffect get() = ClearScreenStackAction()
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val refresh: FragmentEffect get() = ResumeVisibleScreens()
    /**
     * Used by the view model's back handling, which sends this effect.
     */
    override val pop: FragmentEffect get() = PopScreenStackAction()
}
