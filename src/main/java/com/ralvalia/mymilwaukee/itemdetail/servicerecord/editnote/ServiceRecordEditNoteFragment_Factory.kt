/*
 * Dagger factory that is its own provider; each get or newInstance call builds a new edit-note
 * fragment with no arguments.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote

import dagger.internal.Factory

object ServiceRecordEditNoteFragment_Factory : Factory<ServiceRecordEditNoteFragment> {

  override fun `get`(): ServiceRecordEditNoteFragment = newInstance()

  @JvmStatic
  public fun create(): ServiceRecordEditNoteFragment_Factory = this

  @JvmStatic
  public fun newInstance(): ServiceRecordEditNoteFragment = ServiceRecordEditNoteFragment()
}
