/*
 * Maps the filter screen's four navigation effects onto stack and activity actions. Each getter
 * builds a new effect object on every read, so no instance is shared between uses.
 */
package com.ralvalia.mymilwaukee.places.list.filterandsort

import navigation.ActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface PlacesListFilterNavigation : NavigationEffects{
    override val pop: FragmentEffect get() = PopScreenStackAction()
    override val rollupToBase: FragmentEffect get() = ClearScreenStackAction()
    override val refresh: FragmentEffect get() = ResumeVisibleScreens()
    override val finish: ActivityEffect get() = FinishActivityEffect()
}
