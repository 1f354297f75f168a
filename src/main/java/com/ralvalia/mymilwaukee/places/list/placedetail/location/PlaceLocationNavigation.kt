/*
 * Supplies fixed navigation effects for the place location screen and leaves the maps-directions
 * effect for implementers to define.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface PlaceLocationNavigation : NavigationEffects {
    /**
     * Each getter creates a new effect object on every access.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

    override val rollupToBase: FragmentEffect
        get() = PopScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    /**
     * The only abstract member, so every implementer must supply it.
     */
    fun googleMaps(latitude: Double, longitude: Double): NavigationEffect
}
