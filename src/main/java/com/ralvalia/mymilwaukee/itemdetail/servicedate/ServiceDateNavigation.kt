/*
 * Supplies this screen's navigation effects as defaults: refresh resumes visible screens, finish
 * ends the activity, pop clears the screen stack and rollupToBase pops the stack. Each getter
 * builds a new effect object on every read.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicedate

import navigation.ActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface ServiceDateNavigation: NavigationEffects {

    override val refresh: FragmentEffect get() = ResumeVisibleScreens()
    override val finish: ActivityEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    override val rollupToBase: FragmentEffect get() = PopScreenStackAction()
}
