/*
 * Navigation effects for the coaching screen. Implementations supply only auditInventory. The four
 * inherited effects get fixed defaults, and each getter builds a new effect object every time it
 * is read.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface AuditInventoryCoachingNavigation: NavigationEffects {
    val auditInventory: FragmentEffect

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()
}
