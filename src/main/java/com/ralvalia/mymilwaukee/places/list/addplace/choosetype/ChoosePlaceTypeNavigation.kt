/*
 * Defines the navigation effects for the place type screen. Pop, refresh, roll up to base and
 * finish get default actions, and each getter returns a new effect object on every access.
 * Implementers must supply basicInfo themselves.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.choosetype

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface ChoosePlaceTypeNavigation : NavigationEffects {
    override val pop: FragmentEffect
        get() = PopScreenStackAction()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    override val rollupToBase: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * Has no default, so every implementation must say where the basic info step goes.
     */
    val basicInfo: FragmentEffect
}
