/*
 * Default navigation effects for the inventory list filter; each getter builds a new effect object
 * on every read, never a shared one.
 */
package com.ralvalia.mymilwaukee.inventorylist.filter

import nav.ActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface BaseInventoryListFilterNavigation : NavigationEffects {
    override val refresh: FragmentEffect get() = ResumeVisibleScreens()

    override val finish: ActivityEffect get() = FinishActivityEffect()

    /**
     * rollupToBase returns a PopScreenStackAction, while pop returns a ClearScreenStackAction.
     */
    override val rollupToBase: FragmentEffect get() = PopScreenStackAction()

    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
