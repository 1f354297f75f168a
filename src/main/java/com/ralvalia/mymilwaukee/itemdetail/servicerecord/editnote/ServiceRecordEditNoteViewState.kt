/*
 * Read-only note text and length limit that the fragment renders.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote

import viewmodel.ViewStateOwner

interface ServiceRecordEditNoteViewState : ViewStateOwner.ViewState {
    val noteText: String

    val noteMaxLength: Int
}
