/*
 * Lists the navigation effects the convert-place screen can trigger. Defaults cover finishing,
 * popping, refreshing and rolling up to the base screen.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.convertplace

import navigation.ActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface ConvertPlaceNavigation : NavigationEffects {
    /**
     * Each default getter builds a new effect object every time it is read.
     */
    override val finish: ActivityEffect
        get() = FinishActivityEffect()

    /**
     * This is the only effect with no default, so every implementation must supply it.
     */
    val placeDetailSelection: FragmentEffect

    override val pop: FragmentEffect
        get() = PopScreenStackAction()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    override val rollupToBase: FragmentEffect
        get() = ClearScreenStackAction()
}
