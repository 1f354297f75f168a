package com.ralvalia.mymilwaukee.itemdetail.notes.addedit

import app.nav.core.FragmentEffect
import app.nav.core.ClearScreenStackAction

/** The note editor's way out: back to the note list. */
interface NoteAddEditNavigation {
    val pop: FragmentEffect get() = ClearScreenStackAction()
}
