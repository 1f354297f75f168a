/*
 * Dagger factory for the module's single map entry: get and provide both return the edit-note view
 * model's class through the module, and create returns this object itself.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions

public object TangleAppScope_VMInject_Module_Provide_ServiceRecordEditNoteViewModelKeyFactory :
    Factory<Class<out ViewModel>> {
  override fun `get`(): Class<out ViewModel> = provide_ServiceRecordEditNoteViewModelKey()

  @JvmStatic
  public
      fun create(): TangleAppScope_VMInject_Module_Provide_ServiceRecordEditNoteViewModelKeyFactory =
      this

  /**
   * Fails with the quoted message if the module ever returns null.
   */
  @JvmStatic
  public fun provide_ServiceRecordEditNoteViewModelKey(): Class<out ViewModel> =
      Preconditions.checkNotNull(
          TangleAppScope_VMInject_Module.provide_ServiceRecordEditNoteViewModelKey(),
          "Cannot return null from a non-@Nullable @Provides method",
      )
}
