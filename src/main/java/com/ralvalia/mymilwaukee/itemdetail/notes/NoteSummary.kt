package com.ralvalia.mymilwaukee.itemdetail.notes

/** A row of the note list: the note's id, its text and when it was written. */
data class NoteSummary(val id: String, val text: String, val createdOn: String)
