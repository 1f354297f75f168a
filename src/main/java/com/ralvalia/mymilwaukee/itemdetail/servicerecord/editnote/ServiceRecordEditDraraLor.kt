/*
 * Supplies the note editor's navigation effects: pop clears the screen stack, refresh resumes
 * visible screens, rollupToBase pops the screen stack and finish ends the activity; every read
 * builds a new effect object.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote

import navigation.ActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens

interface ServiceRecordEditDraraLor : NavigationEffects {
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val refresh: FragmentEffect get() = ResumeVisibleScreens()

    override val rollupToBase: FragmentEffect get() = PopScreenStackAction()

    override val finish: ActivityEffect get() = FinishActivityEffect()
}
