package com.ralvalia.mymilwaukee.itemdetail.notes.addedit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The note editor's item, for a new note ([itemId]), or the note that it edits ([noteId]). */
@Parcelize
data class NoteAddEditParams(val itemId: String?, val noteId: Int?) : Parcelable
