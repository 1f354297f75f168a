package com.ralvalia.mymilwaukee.itemdetail.notes

import app.nav.core.FragmentEffect

/** The note list's way out (notes.NoteListNavigationImpl): the note editor, for a new note of an item or for a note. */
interface NoteListNavigation {
    fun noteAddEdit(itemId: String?, noteId: Int?): FragmentEffect
}
